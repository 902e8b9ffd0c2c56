// Stand-in for the com.gudsho.player library's OnTrackSelectionCallback (that library is not
// served here), written from its callers: a track sheet row reports the chosen position, the sheet
// type (1 audio, 2 subtitle, 3 video) and the track's language.
package com.gudsho.player.interfaces;

public interface OnTrackSelectionCallback {
    void onVideoQualitySelected(int position, int selectionType, String audioDefaultLang);
}
