/*
 * Sets up an effects screen whose data-bound toolbar serves as the action bar, with the title
 * hidden and an up arrow shown.
 */
package vn.com.ralvefen.singandrecord.ui;

import android.os.Bundle;

import app.databinding.layouts.ToolbarLayoutBinding;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import vn.com.ralvefen.singandrecord.R;

public final class EffectActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);

        ToolbarLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_effect);
        setSupportActionBar(binding.toolbar);

        // The guard skips the styling when no support action bar is present.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
