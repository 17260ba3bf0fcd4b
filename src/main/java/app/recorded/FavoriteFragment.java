/*
 * Builds a screen listing favorite videos with a banner ad. onCreateView inflates the layout and
 * has the app component inject the repository. It then creates the view model through a custom
 * factory and wires an adapter whose click callbacks either share a YouTube watch link or, after a
 * confirm dialog, delete the favorite by id. The view model's LiveData list is observed against
 * the view lifecycle and pushed into the adapter by FavoriteListObserver. onPause, onResume and
 * onDestroyView drive the ad view and rely on binding having been set by onCreateView, and the
 * fragment is a CoroutineScope on the IO dispatcher tied to its own job.
 */
package app.recorded;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.Arrays;
import java.util.HashMap;

import app.ui.adapter.FavoriteVideoAdapter;
import app.databinding.layouts.AdListBinding;
import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepository;
import app.media.util.DialogHelper;
import app.favorite.viewmodel.FavoriteVideoViewModel;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.SARApplication;
import vn.com.ralvefen.singandrecord.model.FavoriteVideo;

public final class FavoriteFragment extends Fragment implements CoroutineScope {
    /**
     * Companion instance used for newInstance(); its marker-argument constructor just delegates to
     * the no-argument one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set in onCreateView; later reads through the null checks throw an uninitialized-property
     * error named "mBinding" while it is still null.
     */
    public AdListBinding binding;
    /**
     * Parent job for coroutines started in this scope; getCoroutineContext joins it with the IO
     * dispatcher.
     */
    public CompletableJob job = JobKt.Job((Job) null);
    /**
     * Cleared by clearViewCache when the view is destroyed; a null map is tolerated there.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");


        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; the result is then cast to AdListBinding.
        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflatedBinding, "DataBindingUtil.inflate(\u2026vorite, container, false)");
        this.binding = (AdListBinding)inflatedBinding;
        // Injection must run before the view model is created, because the factory below reads
        // repository through getRepository, which throws while the field is null.
        SARApplication.Companion.getComponent().injectFavoriteFragment(this);

        // ViewModelProviders calls create only when no FavoriteVideoViewModel is stored for this
        // fragment yet; otherwise the stored instance is returned and this factory is not used.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
                // Passes the repository and the fragment itself, which implements CoroutineScope.
                return (T) new FavoriteVideoViewModel(FavoriteFragment.this.getRepository(), FavoriteFragment.this);
            }
        };
        final FavoriteVideoViewModel viewModel = ViewModelProviders.of(this, factory).get(FavoriteVideoViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026deoViewModel::class.java]");
        FavoriteVideoAdapter adapter = new FavoriteVideoAdapter();
        adapter.setListener(new FavoriteVideoAdapter.OnFavoriteActionListener() {
            @Override
            public void onVideoClicked(FavoriteVideo favoriteVideo) {
                Intrinsics.checkParameterIsNotNull(favoriteVideo, "favoriteVideo");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, favoriteVideo.getTitle());
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + favoriteVideo.getId());
                Fragment fragment = FavoriteFragment.this;
                fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.share_this_video_link)));
            }

            @Override
            public void onVideoActionClicked(final FavoriteVideo favoriteVideo) {
                Intrinsics.checkParameterIsNotNull(favoriteVideo, "favoriteVideo");
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                FragmentActivity activity = FavoriteFragment.this.getActivity();
                // getActivity is null when the fragment is not attached; the callback then throws
                // a NullPointerException instead of showing the dialog.
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                    String title = FavoriteFragment.this.getString(R.string.remove_favorite_video_title);
                    Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.remove_favorite_video_title)");
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String messageFormat = FavoriteFragment.this.getString(R.string.remove_favorite_video_message);
                    Intrinsics.checkExpressionValueIsNotNull(messageFormat, "getString(R.string.remove_favorite_video_message)");
                    Object[] formatArgs = new Object[]{favoriteVideo.getTitle()};
                    // Formats the message resource with the video title as its only argument, so
                    // the string is expected to hold a single specifier such as %s.
                    String message = String.format(messageFormat, Arrays.copyOf(formatArgs, formatArgs.length));
                    Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                    // Button labels are the literal "No" and "Yes"; only the positive button does
                    // anything.
                    dialogHelper.showConfirmDialog(activity, title, message, "No", "Yes", new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onNegativeClick() {
                        }

                        @Override
                        public void onPositiveClick() {
                            // The adapter is not touched here; the list changes only when the
                            // observer below receives new data.
                            viewModel.deleteFavoriteVideoById(favoriteVideo.getId());
                        }
                    });
                }
            }
        });
        AdListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            RecyclerView favoriteList = listBinding.favoriteList;
            // LinearLayoutManager gives a vertical single-column list.
            favoriteList.setLayoutManager(new LinearLayoutManager(favoriteList.getContext()));
            favoriteList.setAdapter(adapter);
            // Declares that adapter content changes do not change the RecyclerView's own size, so
            // it can skip re-measuring itself.
            favoriteList.setHasFixedSize(true);
            // Observing with the view lifecycle owner stops updates once the view is destroyed and
            // starts a fresh subscription when the view is recreated.
            viewModel.getFavoriteVideos().observe(getViewLifecycleOwner(), new FavoriteListObserver(adapter));
            // A default AdRequest with no extra settings; the banner starts loading as soon as the
            // view exists.
            AdRequest adRequest = new AdRequest.Builder().build();
            AdListBinding adBinding = this.binding;
            if (adBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                adBinding.adView.loadAd(adRequest);
                ViewDataBinding rootBinding = this.binding;
                if (rootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else {
                    // Returns the inflated root; the binding stays in the field for the lifecycle
                    // methods below.
                    return rootBinding.getRoot();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The ad view is destroyed before the superclass tears down the view hierarchy.
        this.binding.adView.destroy();
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        // Here the ad is paused before the superclass call; in onResume it is resumed after it.
        AdListBinding adListBinding = this.binding;
        if (adListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            adListBinding.adView.pause();
            super.onPause();
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope run on the IO dispatcher, off the main thread, as
        // children of job.
        CoroutineContext mainContext = Dispatchers.getIO();
        return mainContext.plus(this.job);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdListBinding adListBinding = this.binding;
        if (adListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            adListBinding.adView.resume();
        }
    }

    /**
     * Called from onDestroyView; does nothing when the cache map was never created.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Filled by FavoriteFragmentMembersInjector during the injection call in onCreateView.
     */
    public FavoriteVideoRepository repository;

    /**
     * Throws an uninitialized-property error named "mFavoriteVideoRepository" instead of returning
     * null when injection has not run.
     */
    public final FavoriteVideoRepository getRepository() {
        FavoriteVideoRepository currentRepository = this.repository;
        if (currentRepository != null) {
            return currentRepository;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteVideoRepository");
            throw null;
        }
    }

    public static final class Companion {
        /**
         * A plain constructor call; no arguments are placed in a Bundle.
         */
        public final FavoriteFragment newInstance() {
            return new FavoriteFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
