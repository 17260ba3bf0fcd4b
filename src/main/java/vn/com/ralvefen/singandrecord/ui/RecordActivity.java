package vn.com.ralvefen.singandrecord.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.layouts.SongRecordBinding;
import app.media.util.ThemePreferences;

import l.a.a.a.favorite.repository.FavoriteVideoRepository;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.SARApplication;

/**
 * Sing-and-record screen of one video, opened with a VideoItem or a FavoriteVideo under
 * "VIDEO_TITLE".
 */
public final class RecordActivity extends AppCompatActivity {

    public SongRecordBinding binding;
    public FavoriteVideoRepository favoriteVideoRepository;
    public ThemePreferences sharePreferenceHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SARApplication.Companion.getComponent().injectRecordActivity(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record);
    }
}
