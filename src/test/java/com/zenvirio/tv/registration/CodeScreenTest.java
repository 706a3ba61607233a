/*
 * Robolectric tests of CodeScreen's activate button. A ten-character code is sent, and the
 * backend's refusal is shown. Nine or eleven characters are refused on the spot. Both paths end
 * with the progress bar hidden.
 */
package com.zenvirio.tv.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activation code; only a 10-character code goes to the backend, which refuses it. */
@RunWith(RobolectricTestRunner.class)
public class CodeScreenTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void codeOfTenCharactersIsAskedAndRefused() {
        CodeScreen code = Robolectric.buildActivity(CodeScreen.class).setup().get();
        TextView status = code.findViewById(R.id.txtLoginStatus);
        ((EditText) code.findViewById(R.id.txtActivationCode)).setText("AB12CD34EF");
        code.findViewById(R.id.btnActivateAccounts).performClick();
        // Set at once on click, before any reply arrives.
        assertEquals("CHECKING  YOUR  ACTIVATION CODE", status.getText().toString());
        assertTrue(AppTestSupport.runUntil(
                () -> status.getText().toString().equals("WRONG ACTIVATION CODE"), 10000));
        // The progress bar is hidden again once the refusal is shown.
        assertEquals(View.INVISIBLE, code.findViewById(R.id.progressBar5).getVisibility());
    }

    @Test
    public void codeOfOtherLengthIsRefusedOnTheScreen() {
        CodeScreen code = Robolectric.buildActivity(CodeScreen.class).setup().get();
        TextView status = code.findViewById(R.id.txtLoginStatus);
        EditText field = code.findViewById(R.id.txtActivationCode);
        // One character short and one over, covering both sides of the ten-character rule.
        for (String wrong : new String[] {"AB12CD34E", "AB12CD34EF1"}) {
            field.setText(wrong);
            code.findViewById(R.id.btnActivateAccounts).performClick();
            // Read straight after the click with no wait, so this refusal needs no backend reply.
            assertEquals("WRONG ACTIVATION CODE", status.getText().toString());
            assertEquals(View.INVISIBLE, code.findViewById(R.id.progressBar5).getVisibility());
        }
    }
}
