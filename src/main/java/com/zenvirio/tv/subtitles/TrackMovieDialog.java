/*
 * Shows a black-backed dialog that lists the current media's audio and subtitle tracks in two
 * horizontal grids, and lets the user step the saved subtitle font size between 16 and 45. The
 * caller must pass the track selector through setTracks before the view is created, because
 * onViewCreated reads its current mapped track info to build both lists. A pick in either grid
 * comes back as an EventBus event. The fragment relays that pick to the player as a new event and
 * then dismisses itself. The fragment registers on the bus once both grids are built and
 * unregisters in onDestroy.
 */
package com.zenvirio.tv.subtitles;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.EqualSpacingItemDecoration;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrackMovieDialog extends DialogFragment {

	private Button btnFontDown, btnFontUp;
	private AppPreferences appPreferences;
	private TextView lblActualFontSize;
	public List<TrackTypes> trackSubtitleList;
	public List<TrackTypes> trackAudioList;
	public SubtitleTrackAdapter subtitleTrackAdapter;
	public AudioTrackAdapter audioTrackAdapter;
	private Context mContext;

	public HorizontalGridView tracksSubtitles;
	public HorizontalGridView tracksAudios;

	public DefaultTrackSelector trackSelector;

	/**
	 * Returns true only when the renderer has at least one track group and its type is audio or
	 * text, so video and all other renderer types never get a list.
	 */
	private static boolean showTabForRenderer(
			MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
		TrackGroupArray trackGroupArray = mappedTrackInfo
				.getTrackGroups(rendererIndex);
		if (trackGroupArray.length == 0) {
			return false;
		}
		int trackType = mappedTrackInfo.getRendererType(rendererIndex);

		return isSupportedTrackType(trackType);
	}

	private static boolean isSupportedTrackType(int trackType) {
		switch (trackType) {
		case C.TRACK_TYPE_AUDIO:
			return true;
		case C.TRACK_TYPE_VIDEO:
			return false;
		case C.TRACK_TYPE_TEXT:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Stores the selector that onViewCreated reads later; the lists are built once there, so
	 * calling this after the view exists does not change what is shown.
	 */
	public final void setTracks(DefaultTrackSelector defaultTracks) {
		this.trackSelector = defaultTracks;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Preferences and context both come from the activity's base context, so this needs an
		// attached activity; the font buttons read and write the subtitle size through this
		// preferences object.
		appPreferences = new AppPreferences(getActivity().getBaseContext());
		mContext = getActivity().getBaseContext();

		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));
		View v = inflater.inflate(R.layout.track_movie_dialog, container, false);

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		lblActualFontSize = (TextView) view
				.findViewById(R.id.lblActualFontSize);
		// The label previews the stored subtitle size by drawing itself at that size.
		lblActualFontSize.setTextSize(appPreferences.getSubtitleSize());
		lblActualFontSize.setText("FONT SIZE" + appPreferences.getSubtitleSize()
				);

		btnFontUp = (Button) view.findViewById(R.id.btnFontUp);
		btnFontUp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int actualSubtitleValue = appPreferences.getSubtitleSize();

				// Upper bound: at 45 or more the size is left unchanged and only a message is
				// shown, while from 44 one press stores 45.
				if (actualSubtitleValue >= 45) {
					lblActualFontSize.setText("FONT TO BIG :  "
							+ actualSubtitleValue);
				} else {
					actualSubtitleValue += 1;
					appPreferences.setSubtitleSize(actualSubtitleValue);

					// The editor is flushed before the label reads the size back through
					// getSubtitleSize to resize itself.
					appPreferences.prefsEditor.apply();
					appPreferences.prefsEditor.commit();

					appPreferences.setSubtitleSize(actualSubtitleValue);
					lblActualFontSize.setText("FONT  SIZE :"
							+ actualSubtitleValue);
					lblActualFontSize.setTextSize(appPreferences
							.getSubtitleSize());
				}

			}
		});

		btnFontDown = (Button) view.findViewById(R.id.btnFontDown);
		btnFontDown.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int actualSubtitleValue = appPreferences.getSubtitleSize();

				// Lower bound, mirroring the up button: at 16 or less nothing is stored, while
				// from 17 one press stores 16.
				if (actualSubtitleValue <= 16) {
					lblActualFontSize.setText("FONT TO SMALL :"
							+ actualSubtitleValue);

				} else {
					actualSubtitleValue -= 1;
					appPreferences.setSubtitleSize(actualSubtitleValue);

					appPreferences.prefsEditor.apply();
					appPreferences.prefsEditor.commit();

					lblActualFontSize.setText("FONT  SIZE :"
							+ actualSubtitleValue);
					lblActualFontSize.setTextSize(appPreferences
							.getSubtitleSize());
				}

			}
		});

		tracksSubtitles = (HorizontalGridView) view
				.findViewById(R.id.tracksSubtitles);
		tracksSubtitles.addItemDecoration(new EqualSpacingItemDecoration(10, 0));

		tracksAudios = (HorizontalGridView) view.findViewById(R.id.tracksAudios);
		tracksAudios.addItemDecoration(new EqualSpacingItemDecoration(10, 0));

		// Throws when the selector has no current mapped track info, so the dialog can only be
		// built once the player has mapped its tracks.
		MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions
				.checkNotNull(trackSelector
						.getCurrentMappedTrackInfo());

		TrackGroupArray trackGroups = new TrackGroupArray();
		int rendererCount = mappedTrackInfo.getRendererCount();
		int track_code = 0;

		trackSubtitleList = new ArrayList<TrackTypes>();
		trackAudioList = new ArrayList<TrackTypes>();

		// trackGroups is replaced only for renderers that pass showTabForRenderer; for any other
		// renderer it keeps the groups it held before.
		for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
			boolean showTabs = showTabForRenderer(mappedTrackInfo,
					rendererIndex);

			if (showTabs) {
				trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
			}

			for (int trackGroupIndex = 0; trackGroupIndex < trackGroups.length; trackGroupIndex++) {
				for (int trackIndex = 0; trackIndex < trackGroups
						.get(trackGroupIndex).length; trackIndex++) {

					// This is Audio track
					if (rendererIndex == 1) {
						// Entries are added only while rendererIndex is 1, each with a running
						// track_code starting at 1 and its group index; for example, two groups of
						// one track each give codes 1 and 2 with groups 0 and 1.
						track_code++;
						TrackNameProvider trackNameAudio = new DefaultTrackNameProvider(
								getResources());

						String trackNamesAudio = trackNameAudio
								.getTrackName(trackGroups.get(trackGroupIndex)
										.getFormat(trackIndex));

						TrackTypes trackTypesAudio = new TrackTypes();

						trackTypesAudio.setTrackCode(track_code);
						trackTypesAudio.setGroupArray(trackGroupIndex);
						trackTypesAudio.setTrackName(trackNamesAudio);
						trackAudioList.add(trackTypesAudio);
					}

				}

			}

		}

		// The adapter also receives the grid itself; the first entry is preselected and scrolled
		// into view.
		this.audioTrackAdapter = new AudioTrackAdapter(trackAudioList,
				this.mContext, tracksAudios);

		tracksAudios.setAdapter(audioTrackAdapter);
		audioTrackAdapter.setSelectedPosition(0);
		tracksAudios.scrollToPosition(0);
		this.audioTrackAdapter.notifyDataSetChanged();

		// After this loop trackGroups holds the groups of the last shown text renderer, or none,
		// and the subtitle list below is built from those alone.
		trackGroups = new TrackGroupArray();
		for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
			boolean showTabs = showTabForRenderer(mappedTrackInfo,
					rendererIndex);

			if (showTabs) {
				int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
				if (rendererType == C.TRACK_TYPE_TEXT) {
					trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
				}

			}
		}

		/* Here do subtitle track */

		trackSubtitleList = new ArrayList<TrackTypes>();
		TrackNameProvider trackNameProvider = new DefaultTrackNameProvider(
				getResources());

		for (int trackGroupIndex = 0; trackGroupIndex < trackGroups.length; trackGroupIndex++) {

			track_code++;
			TrackGroup group = trackGroups.get(trackGroupIndex);
			TrackInfo[] trackInfos = new TrackInfo[group.length];

			for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
				// Only formats whose channelCount is -1 (ExoPlayer's unset value) are listed. Each
				// entry takes its group index as track code and 1000 as group value.
				if (trackGroups.get(trackGroupIndex).getFormat(trackIndex).channelCount == -1) {
					trackInfos[trackIndex] = new TrackInfo(trackGroupIndex,
							trackIndex, group.getFormat(trackIndex));

					TrackTypes trackTypesSubtitle = new TrackTypes();
					trackTypesSubtitle.setTrackCode(trackGroupIndex);
					trackTypesSubtitle.setGroupArray(1000); // 1000 Is a
															// code for subtitle
															// only
					trackTypesSubtitle
							.setTrackName(trackNameProvider
									.getTrackName(trackInfos[trackIndex].format));
					trackSubtitleList.add(trackTypesSubtitle);

				}

			}
		}

		// One final entry is always appended, so the grid is never empty: code 60000 "SUBTITLE
		// OFF" when any subtitle was found, otherwise code 600000 "NO SUBTITLE". For example, two
		// text groups of one track each give codes 0, 1, 60000.
		if (trackSubtitleList.size() > 0) {
			TrackTypes trackTypesSubtitles = new TrackTypes();
			trackTypesSubtitles.setTrackCode(60000);
			trackTypesSubtitles.setTrackName("SUBTITLE OFF");
			trackTypesSubtitles.setGroupArray(1000);
			trackSubtitleList.add(trackTypesSubtitles);
		} else {

			TrackTypes trackTypesSubtitles = new TrackTypes();
			trackTypesSubtitles.setTrackCode(600000);
			trackTypesSubtitles.setTrackName("NO SUBTITLE");
			trackTypesSubtitles.setGroupArray(1000);
			trackSubtitleList.add(trackTypesSubtitles);

		}

		this.subtitleTrackAdapter = new SubtitleTrackAdapter(trackSubtitleList,
				this.mContext, tracksSubtitles);

		tracksSubtitles.setAdapter(subtitleTrackAdapter);
		subtitleTrackAdapter.setSelectedPosition(0);

		tracksSubtitles.scrollToPosition(0);

		this.subtitleTrackAdapter.notifyDataSetChanged();

		// Registration happens here, after both adapters exist, so selection events never arrive
		// before the lists are filled; a repeated registration throws in EventBus and is only
		// printed here.
		try {
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Relays the chosen subtitle grid position to the player as PlayerReceiveSubtitle with true
	 * and 100, then closes; if posting throws, the error is printed and the dialog stays open.
	 */
	@Subscribe
	public void onUserClickSubtitle(TrackSubtitleSelectedEvent focusedEvent) {

		try {
			EventBus.getDefault().post(
					new PlayerReceiveSubtitle(focusedEvent.trackPosition, true,
							100));
			this.dismiss();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same relay for audio, sent as PlayerReceivedAudio with 1000 in place of 100.
	 */
	@Subscribe
	public void onUserClickAudio(TrackAudioSelectedEvent focusedEvent) {

		try {
			EventBus.getDefault().post(
					new PlayerReceivedAudio(focusedEvent.trackPosition, true,
							1000));

			this.dismiss();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Back is acted on only at key release. There the listener posts UserCloseDialog(true) so
		// subscribers learn the user closed the dialog, dismisses, and consumes the event. Every
		// other key, and the back key press itself, returns false.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_BACK)
						&& event.getAction() == KeyEvent.ACTION_UP)

				{
					EventBus.getDefault().post(new UserCloseDialog(true));
					Log.i("ApplicationService", "must do nothing");

					TrackMovieDialog.this.dismiss();
					return true;
				} else
					return false; // pass on to be processed as normal
			}
		});
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onViewCreated, so no selection events reach a destroyed
		// fragment.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Resizes the window on every resume to 90% of display width and 50% of display height,
		// dividing by 100 first: 1920 by 1080 gives 19*90 = 1710 by 10*50 = 500 pixels.
		Window window = getDialog().getWindow();
		Point size = new Point();
		Display display = window.getWindowManager().getDefaultDisplay();
		display.getSize(size);
		int width = size.x;
		int height = size.y;
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = display.getWidth() / 100 * 90;
		params.height = display.getHeight() / 100 * 50;

		getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
	}

	/**
	 * Holds the group index, track index and format of one subtitle track while its display name
	 * is looked up.
	 */
	private static final class TrackInfo {

		public final int groupIndex;
		public final int trackIndex;
		public final Format format;

		public TrackInfo(int groupIndex, int trackIndex, Format format) {
			this.groupIndex = groupIndex;
			this.trackIndex = trackIndex;
			this.format = format;
		}

	}

}
