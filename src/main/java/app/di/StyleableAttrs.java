package app.di;

import vn.com.ralvefen.singandrecord.R;

/**
 * Attribute sets read through obtainStyledAttributes, as declared in res/values/attrs.xml.
 */
public final class StyleableAttrs {

    /**
     * Index 0 mode, 1 playback indicator colour, 2 time code colour, 3 waveform colour, 4 fill
     * colour, 5 stroke width.
     */
    public static final int[] WaveformView = R.styleable.WaveformView;
}
