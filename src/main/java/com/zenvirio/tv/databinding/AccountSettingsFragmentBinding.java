/*
 * Collects the views of the account_settings_fragment layout into one object with a final field
 * per view, so callers reach each widget without their own id lookups. Control runs from either
 * inflate overload to the three-argument inflate, which builds the view tree, then to bind, which
 * finds every view by id under the root and hands them all to the private constructor. bind stops
 * at the first id it cannot find and throws a NullPointerException naming it, so a binding object
 * only exists when every listed view was present. Once built, the object holds no other state and
 * is not changed.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

/**
 * Implementing ViewBinding obliges the class to expose getRoot, which returns the ConstraintLayout
 * at the top of the inflated tree; the public view fields are the only other part of its surface.
 */
public final class AccountSettingsFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the passed root to that type
   * before storing it, so the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and marked non-null, and bind only calls the constructor after
   * every lookup succeeded, so callers can use these fields without null checks.
   */
  @NonNull
  public final TextView bottomMobilePass;

  @NonNull
  public final TextView bottomMobilesUser;

  @NonNull
  public final TextView bottomMobilesUser2;

  /**
   * These widgets are ToggleButtons, so unlike the plain Buttons below they carry a checked state
   * that callers can read or set directly through the field.
   */
  @NonNull
  public final ToggleButton btnAutoStartOnBoot;

  @NonNull
  public final ToggleButton btnClearCache;

  @NonNull
  public final ToggleButton btnFavorites;

  @NonNull
  public final ToggleButton btnPlayerType;

  @NonNull
  public final ToggleButton btnResetAllData;

  /**
   * Plain Buttons held under the names used as ids in the layout; the field type matches the view
   * class that bind assigns the lookup result to.
   */
  @NonNull
  public final Button btnUpdateAccounts;

  @NonNull
  public final Button btnUpgradeAccount;

  /**
   * The font-named entries are Buttons rather than text views; bind fetches them in ascending name
   * order, which fixes which one is reported first when several are missing.
   */
  @NonNull
  public final Button font18;

  @NonNull
  public final Button font20;

  @NonNull
  public final Button font22;

  @NonNull
  public final Button font24;

  @NonNull
  public final Button font26;

  @NonNull
  public final TextView fontPreviewColor;

  @NonNull
  public final TextView fontPreviewSize;

  /**
   * Guideline extends View, so these are found with the same findViewById lookup as the visible
   * widgets and become required too: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline46;

  @NonNull
  public final Guideline guideline47;

  @NonNull
  public final Guideline guideline49;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline54;

  /**
   * TextViews whose content callers set or read through these fields; the binding only stores the
   * references and never writes text itself.
   */
  @NonNull
  public final TextView lblAutostartBoot;

  @NonNull
  public final TextView lblCacheSize;

  @NonNull
  public final TextView lblClearCache;

  @NonNull
  public final TextView lblClearFavorites;

  /**
   * Although named like labels, these color entries are Buttons, and bind assigns them to Button
   * locals, so the layout must keep them as Button or a subclass.
   */
  @NonNull
  public final Button lblColorBlue;

  @NonNull
  public final Button lblColorGreen;

  @NonNull
  public final Button lblColorRed;

  @NonNull
  public final Button lblColorWhite;

  @NonNull
  public final Button lblColorYellow;

  @NonNull
  public final TextView lblCustomerId;

  @NonNull
  public final TextView lblExpirationDates;

  @NonNull
  public final TextView lblMacAddres;

  @NonNull
  public final TextView lblPassword;

  @NonNull
  public final TextView lblPlayerType;

  @NonNull
  public final TextView lblResetAllData;

  @NonNull
  public final TextView lblSubtitleColor;

  @NonNull
  public final TextView lblSubtitleSize;

  @NonNull
  public final TextView lblTopVersion;

  @NonNull
  public final TextView lblUsername;

  /**
   * Both image entries are ImageViews; callers set their drawables or bitmaps through these fields
   * after binding.
   */
  @NonNull
  public final ImageView logoFavorites;

  @NonNull
  public final ImageView qrCodes;

  /**
   * Numbered TextViews kept under their layout ids as they stand; they are required like every
   * other field here.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtMacs;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null promise on
   * every field: this constructor does no checks of its own and relies on bind having confirmed
   * each view exists.
   */
  private AccountSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomMobilePass, @NonNull TextView bottomMobilesUser,
      @NonNull TextView bottomMobilesUser2, @NonNull ToggleButton btnAutoStartOnBoot,
      @NonNull ToggleButton btnClearCache, @NonNull ToggleButton btnFavorites,
      @NonNull ToggleButton btnPlayerType, @NonNull ToggleButton btnResetAllData,
      @NonNull Button btnUpdateAccounts, @NonNull Button btnUpgradeAccount, @NonNull Button font18,
      @NonNull Button font20, @NonNull Button font22, @NonNull Button font24,
      @NonNull Button font26, @NonNull TextView fontPreviewColor,
      @NonNull TextView fontPreviewSize, @NonNull Guideline guideline46,
      @NonNull Guideline guideline47, @NonNull Guideline guideline49,
      @NonNull Guideline guideline50, @NonNull Guideline guideline52,
      @NonNull Guideline guideline53, @NonNull Guideline guideline54,
      @NonNull TextView lblAutostartBoot, @NonNull TextView lblCacheSize,
      @NonNull TextView lblClearCache, @NonNull TextView lblClearFavorites,
      @NonNull Button lblColorBlue, @NonNull Button lblColorGreen, @NonNull Button lblColorRed,
      @NonNull Button lblColorWhite, @NonNull Button lblColorYellow,
      @NonNull TextView lblCustomerId, @NonNull TextView lblExpirationDates,
      @NonNull TextView lblMacAddres, @NonNull TextView lblPassword,
      @NonNull TextView lblPlayerType, @NonNull TextView lblResetAllData,
      @NonNull TextView lblSubtitleColor, @NonNull TextView lblSubtitleSize,
      @NonNull TextView lblTopVersion, @NonNull TextView lblUsername,
      @NonNull ImageView logoFavorites, @NonNull ImageView qrCodes, @NonNull TextView textView10,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView9, @NonNull TextView txtMacs) {
    // Stores the references as given, in the same order as the parameters; no view is copied or
    // changed here.
    this.rootView = rootView;
    this.bottomMobilePass = bottomMobilePass;
    this.bottomMobilesUser = bottomMobilesUser;
    this.bottomMobilesUser2 = bottomMobilesUser2;
    this.btnAutoStartOnBoot = btnAutoStartOnBoot;
    this.btnClearCache = btnClearCache;
    this.btnFavorites = btnFavorites;
    this.btnPlayerType = btnPlayerType;
    this.btnResetAllData = btnResetAllData;
    this.btnUpdateAccounts = btnUpdateAccounts;
    this.btnUpgradeAccount = btnUpgradeAccount;
    this.font18 = font18;
    this.font20 = font20;
    this.font22 = font22;
    this.font24 = font24;
    this.font26 = font26;
    this.fontPreviewColor = fontPreviewColor;
    this.fontPreviewSize = fontPreviewSize;
    this.guideline46 = guideline46;
    this.guideline47 = guideline47;
    this.guideline49 = guideline49;
    this.guideline50 = guideline50;
    this.guideline52 = guideline52;
    this.guideline53 = guideline53;
    this.guideline54 = guideline54;
    this.lblAutostartBoot = lblAutostartBoot;
    this.lblCacheSize = lblCacheSize;
    this.lblClearCache = lblClearCache;
    this.lblClearFavorites = lblClearFavorites;
    this.lblColorBlue = lblColorBlue;
    this.lblColorGreen = lblColorGreen;
    this.lblColorRed = lblColorRed;
    this.lblColorWhite = lblColorWhite;
    this.lblColorYellow = lblColorYellow;
    this.lblCustomerId = lblCustomerId;
    this.lblExpirationDates = lblExpirationDates;
    this.lblMacAddres = lblMacAddres;
    this.lblPassword = lblPassword;
    this.lblPlayerType = lblPlayerType;
    this.lblResetAllData = lblResetAllData;
    this.lblSubtitleColor = lblSubtitleColor;
    this.lblSubtitleSize = lblSubtitleSize;
    this.lblTopVersion = lblTopVersion;
    this.lblUsername = lblUsername;
    this.logoFavorites = logoFavorites;
    this.qrCodes = qrCodes;
    this.textView10 = textView10;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.txtMacs = txtMacs;
  }

  /**
   * Returns the same root object on every call, the one bind received, so a fragment can return it
   * from its view-creation step.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for, so the layout_
   * attributes on the layout's top element are not turned into LayoutParams; callers who need them
   * should pass a parent.
   */
  @NonNull
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never touched
    // on this path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls addView on
   * it.
   */
  @NonNull
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create LayoutParams of the
    // parent's type from the XML while leaving the view unattached, so the attach decision stays
    // with the flag below.
    View root = inflater.inflate(R.layout.account_settings_fragment, parent, false);
    // The view is added to the parent before bind runs, so if bind then throws for a missing id,
    // the already-added root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, which is the ConstraintLayout at the top of the layout, not
    // the parent.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, because findViewById searches only it and its
   * descendants and the root itself is cast to ConstraintLayout at the end; passing an inner view
   * or a different layout fails with the exception below or a ClassCastException.
   */
  @NonNull
  public static AccountSettingsFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in 'id'.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw, with
    // every later lookup skipped; reaching the end of the block means all lookups succeeded.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id that just failed: if
      // bottomMobilePass is found but bottomMobilesUser is not, id ends as R.id.bottomMobilesUser
      // and the message names that one.
      id = R.id.bottomMobilePass;
      TextView bottomMobilePass = rootView.findViewById(id);
      if (bottomMobilePass == null) {
        break missingId;
      }

      id = R.id.bottomMobilesUser;
      TextView bottomMobilesUser = rootView.findViewById(id);
      if (bottomMobilesUser == null) {
        break missingId;
      }

      id = R.id.bottomMobilesUser2;
      TextView bottomMobilesUser2 = rootView.findViewById(id);
      if (bottomMobilesUser2 == null) {
        break missingId;
      }

      id = R.id.btnAutoStartOnBoot;
      ToggleButton btnAutoStartOnBoot = rootView.findViewById(id);
      if (btnAutoStartOnBoot == null) {
        break missingId;
      }

      id = R.id.btnClearCache;
      ToggleButton btnClearCache = rootView.findViewById(id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btnFavorites;
      ToggleButton btnFavorites = rootView.findViewById(id);
      if (btnFavorites == null) {
        break missingId;
      }

      id = R.id.btnPlayerType;
      ToggleButton btnPlayerType = rootView.findViewById(id);
      if (btnPlayerType == null) {
        break missingId;
      }

      id = R.id.btnResetAllData;
      ToggleButton btnResetAllData = rootView.findViewById(id);
      if (btnResetAllData == null) {
        break missingId;
      }

      id = R.id.btnUpdateAccounts;
      Button btnUpdateAccounts = rootView.findViewById(id);
      if (btnUpdateAccounts == null) {
        break missingId;
      }

      id = R.id.btnUpgradeAccount;
      Button btnUpgradeAccount = rootView.findViewById(id);
      if (btnUpgradeAccount == null) {
        break missingId;
      }

      id = R.id.font18;
      Button font18 = rootView.findViewById(id);
      if (font18 == null) {
        break missingId;
      }

      id = R.id.font20;
      Button font20 = rootView.findViewById(id);
      if (font20 == null) {
        break missingId;
      }

      id = R.id.font22;
      Button font22 = rootView.findViewById(id);
      if (font22 == null) {
        break missingId;
      }

      id = R.id.font24;
      Button font24 = rootView.findViewById(id);
      if (font24 == null) {
        break missingId;
      }

      id = R.id.font26;
      Button font26 = rootView.findViewById(id);
      if (font26 == null) {
        break missingId;
      }

      id = R.id.fontPreviewColor;
      TextView fontPreviewColor = rootView.findViewById(id);
      if (fontPreviewColor == null) {
        break missingId;
      }

      id = R.id.fontPreviewSize;
      TextView fontPreviewSize = rootView.findViewById(id);
      if (fontPreviewSize == null) {
        break missingId;
      }

      // Guidelines are checked like any visible view; the numbers in their ids are used exactly as
      // the layout defines them.
      id = R.id.guideline46;
      Guideline guideline46 = rootView.findViewById(id);
      if (guideline46 == null) {
        break missingId;
      }

      id = R.id.guideline47;
      Guideline guideline47 = rootView.findViewById(id);
      if (guideline47 == null) {
        break missingId;
      }

      id = R.id.guideline49;
      Guideline guideline49 = rootView.findViewById(id);
      if (guideline49 == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = rootView.findViewById(id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.guideline52;
      Guideline guideline52 = rootView.findViewById(id);
      if (guideline52 == null) {
        break missingId;
      }

      id = R.id.guideline53;
      Guideline guideline53 = rootView.findViewById(id);
      if (guideline53 == null) {
        break missingId;
      }

      id = R.id.guideline54;
      Guideline guideline54 = rootView.findViewById(id);
      if (guideline54 == null) {
        break missingId;
      }

      id = R.id.lblAutostartBoot;
      TextView lblAutostartBoot = rootView.findViewById(id);
      if (lblAutostartBoot == null) {
        break missingId;
      }

      id = R.id.lblCacheSize;
      TextView lblCacheSize = rootView.findViewById(id);
      if (lblCacheSize == null) {
        break missingId;
      }

      id = R.id.lblClearCache;
      TextView lblClearCache = rootView.findViewById(id);
      if (lblClearCache == null) {
        break missingId;
      }

      id = R.id.lblClearFavorites;
      TextView lblClearFavorites = rootView.findViewById(id);
      if (lblClearFavorites == null) {
        break missingId;
      }

      id = R.id.lblColorBlue;
      Button lblColorBlue = rootView.findViewById(id);
      if (lblColorBlue == null) {
        break missingId;
      }

      id = R.id.lblColorGreen;
      Button lblColorGreen = rootView.findViewById(id);
      if (lblColorGreen == null) {
        break missingId;
      }

      id = R.id.lblColorRed;
      Button lblColorRed = rootView.findViewById(id);
      if (lblColorRed == null) {
        break missingId;
      }

      id = R.id.lblColorWhite;
      Button lblColorWhite = rootView.findViewById(id);
      if (lblColorWhite == null) {
        break missingId;
      }

      id = R.id.lblColorYellow;
      Button lblColorYellow = rootView.findViewById(id);
      if (lblColorYellow == null) {
        break missingId;
      }

      id = R.id.lblCustomerId;
      TextView lblCustomerId = rootView.findViewById(id);
      if (lblCustomerId == null) {
        break missingId;
      }

      id = R.id.lblExpirationDates;
      TextView lblExpirationDates = rootView.findViewById(id);
      if (lblExpirationDates == null) {
        break missingId;
      }

      id = R.id.lblMacAddres;
      TextView lblMacAddres = rootView.findViewById(id);
      if (lblMacAddres == null) {
        break missingId;
      }

      id = R.id.lblPassword;
      TextView lblPassword = rootView.findViewById(id);
      if (lblPassword == null) {
        break missingId;
      }

      id = R.id.lblPlayerType;
      TextView lblPlayerType = rootView.findViewById(id);
      if (lblPlayerType == null) {
        break missingId;
      }

      id = R.id.lblResetAllData;
      TextView lblResetAllData = rootView.findViewById(id);
      if (lblResetAllData == null) {
        break missingId;
      }

      id = R.id.lblSubtitleColor;
      TextView lblSubtitleColor = rootView.findViewById(id);
      if (lblSubtitleColor == null) {
        break missingId;
      }

      id = R.id.lblSubtitleSize;
      TextView lblSubtitleSize = rootView.findViewById(id);
      if (lblSubtitleSize == null) {
        break missingId;
      }

      id = R.id.lblTopVersion;
      TextView lblTopVersion = rootView.findViewById(id);
      if (lblTopVersion == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = rootView.findViewById(id);
      if (lblUsername == null) {
        break missingId;
      }

      // Assigning to an ImageView local is an implicit cast of the found view, so a view with this
      // id of another type fails here with ClassCastException rather than the missing-view error.
      id = R.id.logoFavorites;
      ImageView logoFavorites = rootView.findViewById(id);
      if (logoFavorites == null) {
        break missingId;
      }

      id = R.id.qrCodes;
      ImageView qrCodes = rootView.findViewById(id);
      if (qrCodes == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The last required lookup; only after it passes does control reach the constructor call.
      id = R.id.txtMacs;
      TextView txtMacs = rootView.findViewById(id);
      if (txtMacs == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and the argument order must match the
      // constructor's parameter order exactly, since adjacent parameters share a type and a swap
      // would compile.
      return new AccountSettingsFragmentBinding((ConstraintLayout) rootView, bottomMobilePass,
          bottomMobilesUser, bottomMobilesUser2, btnAutoStartOnBoot, btnClearCache, btnFavorites,
          btnPlayerType, btnResetAllData, btnUpdateAccounts, btnUpgradeAccount, font18, font20,
          font22, font24, font26, fontPreviewColor, fontPreviewSize, guideline46, guideline47,
          guideline49, guideline50, guideline52, guideline53, guideline54, lblAutostartBoot,
          lblCacheSize, lblClearCache, lblClearFavorites, lblColorBlue, lblColorGreen, lblColorRed,
          lblColorWhite, lblColorYellow, lblCustomerId, lblExpirationDates, lblMacAddres,
          lblPassword, lblPlayerType, lblResetAllData, lblSubtitleColor, lblSubtitleSize,
          lblTopVersion, lblUsername, logoFavorites, qrCodes, textView10, textView4, textView5,
          textView6, textView9, txtMacs);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a caller gets no binding at
    // all when the layout and this class disagree about the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
