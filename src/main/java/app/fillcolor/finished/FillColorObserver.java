/*
 * Routes values from several observed data sources of the fill color page into its fragment, and
 * the int kind fixed at construction picks the single branch of onChanged that each instance runs.
 * Kind 0 records whether the coloring entity is square, and kind 1 reads that flag to decide on
 * extra padding while it wires the picture into the number view, the shade background and the
 * palette strip, so padding only appears if kind 0 has already fired. The other kinds update the
 * bulb counter, refresh progress, show or hide the shade selector, and run the hint and combo
 * effects. The default branch drives the loading, success-with-background-music and error screens
 * from a task result code. On/off preferences are read from ObjectBox key-value boxes, and a
 * missing store or key counts as on.
 */
package app.fillcolor.finished;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import animation.FillAnimationUpdateListener;
import animation.SpaceItemDecoration;

import app.analytics.EventTracker;
import app.coloring.FadeImageUpdater;
import app.coloring.ImagePool;
import app.coloring.RecycleAnimatorListener;
import app.coloring.ShadeHelper;
import app.dialog3.BuyBulbDialog;
import app.fillcolor.adapter.FillColorAdapter;
import app.fillcolor.coroutine.FillColorViewModel;
import app.fillcolor.coroutine.MusicViewModel;
import app.fillcolor.coroutine.TipViewModel;
import app.model.ColorRegion;
import app.model.ComboInfo;
import app.model.NumberLocation;
import app.model.NumberSlot;
import app.model.PictureData;
import app.model.TaskResult;
import app.storage.BoxStoreHolder;
import app.ui.base.BaseDialogFragment;
import com.blankj.utilcode.util.ImageUtils;
import app.util.DensityUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import background.BackgroundDrawer;
import imagesource.ImageSourceFactory;
import app.log.AnimLogger;
import app.sound.SoundPlayer;
import io.objectbox.Box;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.Utils;

import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding;
import com.lornefen.kids.coloring.db.KVBooleanDao;
import com.lornefen.kids.coloring.db.KVBooleanDao_;
import com.lornefen.kids.coloring.db.KVStringDao;
import com.lornefen.kids.coloring.db.KVStringDao_;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;
import com.lornefen.kids.coloring.module.fillcolor.widget.CenterLayoutManager;
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorLoadingView;
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView;
import com.lornefen.kids.coloring.module.fillcolor.widget.subscaleview.SubsamplingScaleImageView;
import com.lornefen.kids.coloring.module.user.UserInfo;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;


/**
 * Observer shared by the fill color page; {@code kind} selects which observed value it handles.
 */
public final class FillColorObserver implements Observer {
    /**
     * Casts obj to the type its kind expects, so a value of another type throws
     * ClassCastException. Kinds 0 to 6 have their own branches, and any other kind, negatives
     * included, falls to default and treats the value as a TaskResult.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                FillColorFragment fragment = this.fragment;
                ColoringEntity entity = (ColoringEntity) obj;
                // The flag is true only when both sizes are present, equal and non-zero: 1024x1024
                // gives true, 1024x768 gives false, and 0x0 gives false. Objects.equals compares
                // the boxed Integers by value, so large sizes that are not cached still compare
                // correctly.
                fragment.hasLoaded = (entity.getHeight() == null || entity.getWidth() == null || !Objects.equals(entity.getWidth(), entity.getHeight()) || entity.getWidth() == 0) ? false : true;
                return;
            }

            case 1: {
                FillColorFragment fragment = this.fragment;
                PictureData fillColorInfo = (PictureData) obj;
                BoxStore boxStore = BoxStoreHolder.store;
                // With no store there is no box and no query, and the default below applies.
                Box booleanBox = boxStore == null ? null : boxStore.boxFor(KVBooleanDao.class);
                List vibrationList;
                if (booleanBox == null) {
                    vibrationList = null;
                } else {
                    QueryBuilder builder = booleanBox.query();
                    builder.equal(KVBooleanDao_.key, "vibration_on", QueryBuilder.StringOrder.CASE_SENSITIVE);
                    vibrationList = builder.build().find();
                }
                // Vibration defaults to on when the store is missing or no row has the key
                // "vibration_on"; only a stored false turns it off. If several rows match, the
                // first row returned decides.
                boolean isVibOn = (vibrationList == null || vibrationList.isEmpty()) || ((KVBooleanDao) vibrationList.get(0)).getValue();
                SparseArray<NumberSlot> sparseArray = fillColorInfo.numberSlots;
                // The swatches are kept on the fragment because the hint branch (kind 5) later
                // looks up number locations in them by area id.
                fragment.setColorSwatches(sparseArray);
                // Extra vertical padding is applied only when kind 0 has already seen a square
                // picture. The dimension is truncated to an int, so 12.7 px becomes 12.
                if (fragment.hasLoaded) {
                    int padding = (int) fragment.getResources().getDimension(2131166050);
                    fragment.getNumberView().setPadding(0, padding, 0, padding);
                }
                fragment.getNumberView().setFillColorInfo(fillColorInfo);
                fragment.getNumberView().setImage(ImageSourceFactory.create(fillColorInfo.imageId));
                // The hint animation in kind 5 zooms to this maximum scale of 2.5.
                fragment.getNumberView().setMaxScale(2.5f);
                ShadeHelper shadeHelper = ShadeHelper.INSTANCE;
                BoxStore stringBoxStore = BoxStoreHolder.store;
                Box stringBox = stringBoxStore == null ? null : stringBoxStore.boxFor(KVStringDao.class);
                List shadeList = null;
                if (stringBox != null) {
                    QueryBuilder builder = stringBox.query();
                    builder.equal(KVStringDao_.key, "select_shade_name", QueryBuilder.StringOrder.CASE_SENSITIVE);
                    shadeList = builder.build().find();
                }
                // The shade name falls back to "shade_red" when the store, the box or the key row
                // is missing.
                String selectName = (shadeList == null || shadeList.isEmpty()) ? "shade_red" : ((KVStringDao) shadeList.get(0)).getValue();
                Map<String, Integer> shadeResIds = ShadeHelper.shadeResIds;
                Integer shadeResId = shadeResIds.get(selectName);
                int intValue;
                // An unknown shade name falls back to the red entry. This relies on shadeResIds
                // holding a "shade_red" key, because unboxing a missing value here would throw.
                if (shadeResId == null) {
                    Integer num = shadeResIds.get("shade_red");
                    intValue = num.intValue();
                } else {
                    intValue = shadeResId;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(), intValue);
                // Integer division scales the shade bitmap to a third in each dimension: 300x240
                // becomes 100x80, and 301x241 also becomes 100x80. With recycle false, the decoded
                // source bitmap is left as it is.
                Bitmap scaledBitmap = ImageUtils.scale(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3, false);
                BackgroundDrawer backgroundDrawer = new BackgroundDrawer(scaledBitmap);
                fragment.getNumberView().setBackgroundDrawnner(backgroundDrawer);
                fragment.getNumberView().setPanLimit(3);
                fragment.getNumberView().setDebug(false);
                fragment.getNumberView().setVibrator(isVibOn);
                // Progress is refreshed after the picture info and swatches are set, so it
                // reflects the newly loaded picture.
                fragment.updateProgress();
                fragment.getNumberView().setStateChangedListener(new FillColorSelectListener(fragment));
                fragment.getNumberView().setOnTouchStateChangedListener(new ScaleVisibilityListener(fragment));
                // Change animations are turned off so that rebinding an item, for example on a
                // selection change, does not cross-fade it. The animator can be null if none is
                // set, hence the check. The layout manager set next lays the palette out
                // horizontally (orientation 0) and not reversed.
                SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) ((FragmentFillcolorBinding) fragment.binding).firstRecyclerView.getItemAnimator();
                if (defaultItemAnimator != null) {
                    defaultItemAnimator.setSupportsChangeAnimations(false);
                }

                ((FragmentFillcolorBinding) fragment.binding).firstRecyclerView.setLayoutManager(new CenterLayoutManager(fragment.getActivity(), 0, false));
                // Two 9dp values and one 20dp value are converted to pixels for the device density
                // and handed to SpaceItemDecoration, which decides which edges they pad.
                int i = DensityUtils.dp2px(9.0f);
                int i2 = DensityUtils.dp2px(9.0f);
                int i3 = DensityUtils.dp2px(20.0f);
                SpaceItemDecoration aParamsAItemDecoration = new SpaceItemDecoration(i, i2, i3);
                ((FragmentFillcolorBinding) fragment.binding).firstRecyclerView.addItemDecoration(aParamsAItemDecoration);
                ((FragmentFillcolorBinding) fragment.binding).firstRecyclerView.setAdapter(fragment.colorAdapter);
                FillColorAdapter colorAdapter = fragment.colorAdapter;
                FillColorViewModel viewModel = fragment.getViewModel();
                // Throws NullPointerException if the fragment has no view model, before any
                // palette data is built.
                Objects.requireNonNull(viewModel);
                ArrayList<ColorRegion> colorPlans = new ArrayList<>();
                // The palette list comes from the view model's fillColorInfo rather than from obj.
                // A null or empty regions array leaves the list empty, so the strip shows no
                // colors.
                if (!ArrayUtils.isEmpty(viewModel.fillColorInfo.regions)) {
                    ColorRegion[] colorPlanArray = viewModel.fillColorInfo.regions;
                    int length = colorPlanArray.length;
                    int index = 0;
                    while (index < length) {
                        // A region with 5 area ids and 3 selected areas is kept, while one with 5
                        // of 5 selected is dropped. Only the sizes are compared, not the ids
                        // themselves.
                        ColorRegion plan = colorPlanArray[index];
                        index++;
                        // only plans that still have unfilled areas
                        if (plan.areaIds.size() > plan.selectedAreas.size()) {
                            colorPlans.add(plan);
                        }
                    }
                }
                // The list is set before the click listener and the selection, so updateSelection
                // can find the item for selectedColor among the bound data.
                colorAdapter.setList(colorPlans);
                FillColorAdapter adapter = fragment.colorAdapter;
                adapter.setOnItemClickListener(new PaletteItemClickListener(fragment));
                RecyclerView recyclerView = ((FragmentFillcolorBinding) fragment.binding).firstRecyclerView;
                // The item matching the picture's saved selectedColor is highlighted within this
                // recycler view.
                adapter.updateSelection(recyclerView, fillColorInfo.selectedColor);
                return;
            }

            case 2: {
                FillColorFragment fragment = this.fragment;
                Integer bulbCount = (Integer) obj;
                // A positive count shows the number and hides the add icon, so 3 shows "3". Zero
                // or a negative count hides the text, shows the add icon and resets the text to
                // "0". Here 0 and 8 are View.VISIBLE and View.GONE.
                if (bulbCount.intValue() > 0) {
                    ((FragmentFillcolorBinding) fragment.binding).buttonText.setVisibility(0);
                    ((FragmentFillcolorBinding) fragment.binding).ivBulbAdd.setVisibility(8);
                    ((FragmentFillcolorBinding) fragment.binding).buttonText.setText(String.valueOf(bulbCount));
                    return;
                }
                ((FragmentFillcolorBinding) fragment.binding).buttonText.setVisibility(8);
                ((FragmentFillcolorBinding) fragment.binding).ivBulbAdd.setVisibility(0);
                ((FragmentFillcolorBinding) fragment.binding).buttonText.setText("0");
                return;
            }
            case 3: {
                FillColorFragment fragment = this.fragment;
                UserInfo userInfo = (UserInfo) obj;
                // Each user info change triggers refreshProgress on the page view model.
                fragment.getPageViewModel().refreshProgress();
                return;
            }

            case 4: {
                FillColorFragment fragment = this.fragment;
                Boolean show = (Boolean) obj;
                // For true, FillColorTask(fragment, 2) is posted to the image view's message queue
                // only while the fragment is resumed and its view is alive; otherwise the request
                // is dropped, not deferred. For false, an open shade selector popup is dismissed,
                // and nothing happens when none exists.
                if (show.booleanValue()) {
                    if (fragment.getResumed() && fragment.isViewAlive()) {
                        ((FragmentFillcolorBinding) fragment.binding).secondImageView.post(new FillColorTask(fragment, 2));
                        return;
                    }
                    return;
                }
                PopupWindow popupWindow = fragment.shadeSelector;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            }
            case 5: {
                FillColorFragment fragment = this.fragment;
                Integer state = (Integer) obj;
                // Code 100 runs the hint and code 101 opens the bulb purchase dialog. Null or any
                // other code is ignored without logging.
                if (state != null && state.intValue() == 100) {
                    EventTracker tracker = EventTracker.INSTANCE;
                    // The mask 4 tells the $default helper to use the default value for the third
                    // argument, which is passed here as null.
                    EventTracker.logPageSuccess$default(tracker, "page_painting", "pos_hint", null, 4);
                    tracker.trackFirebase("use_hint_success", MapsKt.emptyMap());

                    FillColorAdapter colorAdapter = fragment.colorAdapter;
                    // The hint targets the selected palette region, or else the first region in
                    // the adapter. With an empty adapter no region is chosen, so nothing zooms and
                    // the image view stays as it was, but the click is still logged.
                    ColorRegion region = null;
                    if (!colorAdapter.getData().isEmpty()) {
                        ColorRegion currentRegion = colorAdapter.getSelectedItem();
                        if (currentRegion == null) {
                            currentRegion = colorAdapter.getData().get(0);
                        }
                        region = currentRegion;
                    }
                    if (region != null) {
                        Iterator<Integer> iterator = region.areaIds.iterator();
                        // -1 marks "no unfilled area", so area ids must be non-negative. With
                        // areaIds [4, 7, 9] and selected {4}, the loop stops at 7; with all of
                        // them selected, hintId stays -1.
                        int hintId = -1;
                        // first area of the plan that is not filled yet
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Integer areaId = iterator.next();
                            if (!region.selectedAreas.contains(areaId)) {
                                hintId = areaId.intValue();
                                break;
                            }
                        }

                        if (hintId >= 0) {
                            // The swatches stored by kind 1 must hold an entry for every area id,
                            // because a missing key makes get return null and reading location
                            // would throw.
                            SparseArray<NumberSlot> numberLocationArray = fragment.getColorSwatches();
                            NumberLocation location = numberLocationArray.get(hintId).location;
                            FillColorNumberView numberView = fragment.getNumberView();
                            float tx = location.posX;
                            float ty = location.posY;
                            // The zoom runs only once the number view is ready. Otherwise the hint
                            // skips the animation but still shows the image view below.
                            if (numberView.ready) {
                                float targetScale = numberView.getMaxScale();
                                numberView.getMinScale();
                                // Number positions are divided by the whole ratio and then, below,
                                // multiplied by the current scale. For example, posX 600 with
                                // wholeRatio 2 and scale 0.5 gives 300 and then 150 as the x of
                                // the target center.
                                float centerX = tx / numberView.getWholeRatio();
                                float centerY = ty / numberView.getWholeRatio();

                                PointF targetCenter = new PointF(centerX, centerY);
                                targetCenter.toString();

                                SubsamplingScaleImageView.AnimationBuilder animationBuilder = null;
                                if (numberView.ready) {
                                    float scale = numberView.scale;
                                    targetCenter.set(targetCenter.x * scale, targetCenter.y * scale);
                                    animationBuilder = numberView.new AnimationBuilder(targetScale, targetCenter, null);
                                }
                                if (animationBuilder != null) {
                                    // The zoom to the maximum scale animates over 500 ms.
                                    animationBuilder.duration = 500L;
                                    animationBuilder.start();
                                }
                            }
                            location.toString();
                        }
                        ((FragmentFillcolorBinding) fragment.binding).fourthImageView.setVisibility(0);
                    }
                    EventTracker.INSTANCE.logClick("page_painting", "pos_hint",
                            MapsKt.mapOf(new Pair<>("tool_state", "norma")));
                    return;
                }
                if (state != null && state.intValue() == 101) {
                    // One BuyBulbDialog is created lazily and kept in the fragment for reuse. It
                    // is shown only while the view is alive and the dialog is not already showing,
                    // so repeated 101 codes do not stack dialogs.
                    if (fragment.lastBitmapTask == null) {
                        fragment.lastBitmapTask = new BuyBulbDialog();
                    }
                    if (fragment.isViewAlive()) {
                        BaseDialogFragment lastBitmapTask = fragment.lastBitmapTask;
                        if (!lastBitmapTask.isDialogShowing()) {
                            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                            lastBitmapTask.show(parentFragmentManager, "");
                        }
                    }
                    EventTracker.INSTANCE.logClick("page_painting", "pos_hint",
                            MapsKt.mapOf(new Pair<>("tool_state", "paygem")));
                    return;
                }
                return;
            }
            case 6: {
                FillColorFragment fragment = this.fragment;
                ComboInfo comboInfo = (ComboInfo) obj;
                if (fragment.isViewAlive()) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        ImagePool imagePool = fragment.getViewHolderCache();
                        ViewGroup root = ((FragmentFillcolorBinding) fragment.binding).containerLayout;
                        Objects.requireNonNull(imagePool);

                        int idx;
                        // Combo tiers: exactly 5 picks a random id from paletteIdsA, exactly 10
                        // from paletteIdsB, and 20, 30, 40 and so on from paletteIdsC. Any other
                        // count, such as 7, 15 or 25, gives 0, and then no image or sound follows.
                        // Ten is tested before the multiple-of-ten rule, so it never draws from
                        // paletteIdsC.
                        int comboCount = comboInfo.comboCount;
                        if (comboCount == 5) {
                            idx = ((Number) ArraysKt.random(imagePool.paletteIdsA, Random.Default)).intValue();
                        } else if (comboCount == 10) {
                            idx = ((Number) ArraysKt.random(imagePool.paletteIdsB, Random.Default)).intValue();
                        } else if (comboCount < 20 || comboCount % 10 != 0) {
                            idx = 0;
                        } else {
                            idx = ((Number) ArraysKt.random(imagePool.paletteIdsC, Random.Default)).intValue();
                        }
                        String soundName;
                        // A positive idx is a drawable resource id. A pooled ImageView is taken
                        // and removed from the pool if one is free; otherwise a new one is made.
                        if (idx > 0) {
                            ImageView view;
                            if (!imagePool.imageViews.isEmpty()) {
                                view = imagePool.imageViews.get(0);
                                imagePool.imageViews.remove(view);
                            } else {
                                view = new ImageView(activity);
                            }
                            // Alpha, scale and translation are reset because a pooled view may
                            // keep the values left by its previous combo animation.
                            view.setAlpha(0.0f);
                            view.setScaleX(1.0f);
                            view.setScaleY(1.0f);
                            view.setTranslationY(0.0f);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(imagePool.getMargin(), imagePool.getMargin());
                            view.setLayoutParams(layoutParams);
                            // The square view is centered horizontally on the combo point and
                            // placed two margins above it. With margin 100, comboX 500 and comboY
                            // 800, it lands at x 450 and y 600.
                            view.setX(comboInfo.comboX - imagePool.getMargin() / 2.0f);
                            view.setY(comboInfo.comboY - imagePool.getMargin() * 4 / 2.0f);
                            // A pooled view may still be attached to the root, and adding it a
                            // second time would throw, so it is added only when absent.
                            if (root.indexOfChild(view) == -1) {
                                root.addView(view, layoutParams);
                            }
                            view.setImageResource(idx);
                            // Read after the reset, so the updater receives 0 as the base
                            // translation.
                            float translationY = view.getTranslationY();
                            AnimLogger.tag("combo").error("showAnim==============");
                            // The animator counts from 0 to 1000 over 1000 ms. The updater
                            // animates the view from these values, and the listener is given the
                            // root, the view and the pool.
                            ValueAnimator animator = ValueAnimator.ofInt(0, 1000);
                            animator.addUpdateListener(new FadeImageUpdater(view, imagePool, translationY));
                            animator.addListener(new RecycleAnimatorListener(root, view, imagePool));
                            animator.setDuration(1000L);
                            animator.start();

                            // The sound name is chosen by matching the drawable id against fixed
                            // resource ids. Any id outside that list gives an empty name, and no
                            // sound plays.
                            switch (idx) {
                                case 2131689497:
                                    soundName = "aha";
                                    break;
                                case 2131689498:
                                    soundName = "yeah";
                                    break;
                                case 2131689499:
                                    soundName = "good";
                                    break;
                                case 2131689500:
                                    soundName = "great";
                                    break;
                                case 2131689501:
                                    soundName = "wow";
                                    break;
                                case 2131689502:
                                    soundName = "excellent";
                                    break;
                                case 2131689503:
                                    soundName = "fantastic";
                                    break;
                                default:
                                    soundName = "";
                                    break;
                            }
                        } else {
                            soundName = "";
                        }
                        // The combo sound plays only when the "music_open" entry is missing or
                        // true.
                        if (soundName.length() > 0) {
                            BoxStore boxStore = BoxStoreHolder.store;
                            Box booleanBox = boxStore == null ? null : boxStore.boxFor(KVBooleanDao.class);
                            List musicList = null;
                            if (booleanBox != null) {
                                QueryBuilder builder = booleanBox.query();
                                builder.equal(KVBooleanDao_.key, "music_open", QueryBuilder.StringOrder.CASE_SENSITIVE);
                                musicList = builder.build().find();
                            }
                            boolean musicOpen = (musicList == null || musicList.isEmpty()) || ((KVBooleanDao) musicList.get(0)).getValue();
                            if (musicOpen) {
                                SoundPlayer soundEffectPlayer = SoundPlayer.INSTANCE;
                                soundEffectPlayer.play(soundName);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                FillColorFragment fragment = this.fragment;
                TaskResult result = (TaskResult) obj;
                // Codes: 100 starts the loading screen, 101 updates its percentage, 102 handles
                // load success and 103 shows the error screen. Any other code is ignored.
                int type = result.code;
                if (type == 100) {
                    View clLoading = ((FragmentFillcolorBinding) fragment.binding).loadingBinding.getRoot();
                    clLoading.setVisibility(0);
                    View flLoadError = ((FragmentFillcolorBinding) fragment.binding).loadFailBinding.getRoot();
                    flLoadError.setVisibility(8);
                    FillColorLoadingView fillColorLoadingView = ((FragmentFillcolorBinding) fragment.binding).loadingBinding.fillColorView;
                    // Any earlier animator is cancelled before it is replaced, so repeated 100
                    // codes do not leave an old endless animator running.
                    ValueAnimator valueAnimator = fillColorLoadingView.animator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    fillColorLoadingView.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ValueAnimator valueAnimator2 = fillColorLoadingView.animator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.addUpdateListener(new FillAnimationUpdateListener(fillColorLoadingView, valueAnimator2));
                        valueAnimator2.setInterpolator(new LinearInterpolator());
                        valueAnimator2.setDuration(3000L);
                        // The animator goes from 0 to 1 linearly every 3 s and repeats endlessly,
                        // since -1 and 1 are ValueAnimator.INFINITE and RESTART.
                        valueAnimator2.setRepeatCount(-1);
                        valueAnimator2.setRepeatMode(1);
                    }
                    ValueAnimator valueAnimator3 = fillColorLoadingView.animator;
                    if (valueAnimator3 == null) {
                        return;
                    }
                    valueAnimator3.start();
                    return;
                } else if (type == 101) {
                    View clLoading = ((FragmentFillcolorBinding) fragment.binding).loadingBinding.getRoot();
                    clLoading.setVisibility(0);
                    ((FragmentFillcolorBinding) fragment.binding).loadingBinding.percentText.setText(result.retries + "%");
                    return;
                } else if (type == 102) {
                    // Load success
                    ((FragmentFillcolorBinding) fragment.binding).loadingBinding.getRoot().setVisibility(8);
                    ((FragmentFillcolorBinding) fragment.binding).loadFailBinding.getRoot().setVisibility(8);
                    // The success time is recorded on the fragment when the loading and error
                    // screens are hidden.
                    fragment.resumeTimeMillis = System.currentTimeMillis();
                    TipViewModel tipViewModel = fragment.getPageViewModel();
                    // The tip message is scheduled 10 s after a successful load, and only if the
                    // tip has not been shown yet.
                    if (!tipViewModel.tipShown.get()) {
                        tipViewModel.tipHandler.sendEmptyMessageDelayed(tipViewModel.showTipMsg, 10000L);
                    }

                    fragment.resetLoading();
                    BoxStore boxStore = BoxStoreHolder.store;
                    Box booleanBox = boxStore == null ? null : boxStore.boxFor(KVBooleanDao.class);
                    List musicList = null;
                    if (booleanBox != null) {
                        QueryBuilder builder = booleanBox.query();
                        builder.equal(KVBooleanDao_.key, "music_open", QueryBuilder.StringOrder.CASE_SENSITIVE);
                        musicList = builder.build().find();
                    }
                    if ((musicList == null || musicList.isEmpty()) || ((KVBooleanDao) musicList.get(0)).getValue()) {

                        // Only the first music label decides the track. ["lightfood", "x"] picks
                        // lightfood, while ["jazz"] or an empty array keeps "gamemusic".
                        String[] musicLabels = fragment.getViewModel().getColoringEntity().getLabelMap().getMusicLabel();
                        String musicLabel = "gamemusic";
                        // only these labels have their own background music
                        if (musicLabels.length != 0) {
                            switch (musicLabels[0]) {
                                case "cheerbossa":
                                    musicLabel = "cheerbossa";
                                    break;
                                case "lightfood":
                                    musicLabel = "lightfood";
                                    break;
                                case "cutebell":
                                    musicLabel = "cutebell";
                                    break;
                                default:
                                    break;
                            }
                        }
                        Context activity = fragment.getActivity();
                        if (activity != null) {
                            MusicViewModel musicViewModel = fragment.getResultViewModel();
                            boolean resumed = fragment.getResumed();
                            Objects.requireNonNull(musicViewModel);
                            int audioRawId;
                            // musicLabel can only be cheerbossa, lightfood, cutebell or gamemusic
                            // here, so one of those raw ids is always chosen. The -1 default would
                            // skip playback entirely.
                            switch (musicLabel) {
                                case "finish":
                                    audioRawId = 2131886088;
                                    break;
                                case "fantastic":
                                    audioRawId = 2131886085;
                                    break;
                                case "aha":
                                    audioRawId = 2131886080;
                                    break;
                                case "wow":
                                    audioRawId = 2131886094;
                                    break;
                                case "good":
                                    audioRawId = 2131886090;
                                    break;
                                case "yeah":
                                    audioRawId = 2131886095;
                                    break;
                                case "great":
                                    audioRawId = 2131886091;
                                    break;
                                case "cutebell":
                                    audioRawId = 2131886083;
                                    break;
                                case "lightfood":
                                    audioRawId = 2131886092;
                                    break;
                                case "clickbtn":
                                    audioRawId = 2131886082;
                                    break;
                                case "gamemusic":
                                    audioRawId = 2131886089;
                                    break;
                                case "cheerbossa":
                                    audioRawId = 2131886081;
                                    break;
                                case "excellent":
                                    audioRawId = 2131886084;
                                    break;
                                default:
                                    audioRawId = -1;
                                    break;
                            }
                            if (audioRawId != -1) {
                                try {
                                    // A fresh player is built on every successful load and stored
                                    // on the music view model, which is marked as not released.
                                    musicViewModel.released = false;
                                    musicViewModel.player = new SimpleExoPlayer.Builder(activity).build();
                                    String userAgent = Util.getUserAgent(activity, activity.getApplicationContext().getPackageName());
                                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, userAgent);
                                    Uri uri = RawResourceDataSource.buildRawResourceUri(audioRawId);
                                    MediaItem mediaItem = MediaItem.fromUri(uri);
                                    ProgressiveMediaSource progressiveSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                                    // Wrapping the progressive source in LoopingMediaSource
                                    // repeats the raw track as background music.
                                    LoopingMediaSource mediaSource = new LoopingMediaSource(progressiveSource);
                                    SimpleExoPlayer player = musicViewModel.player;
                                    if (player != null) {
                                        // The state LiveData gets 1 when the fragment is resumed
                                        // and 2 when it is not. playWhenReady and paused follow
                                        // the same flag, so a load finishing in the background
                                        // prepares the track without starting it.
                                        if (resumed) {
                                            musicViewModel.getStateLiveData().setValue(1);
                                        } else {
                                            musicViewModel.getStateLiveData().setValue(2);
                                        }

                                        // Passing true lets the player handle audio focus for
                                        // these attributes.
                                        player.setAudioAttributes(musicViewModel.audioAttributes, true);
                                        player.setMediaSource(mediaSource);
                                        player.prepare();
                                        // Plays at normal speed and pitch.
                                        player.setPlaybackParameters(new PlaybackParameters(1.0f, 1.0f));
                                        player.setPlayWhenReady(resumed);
                                        musicViewModel.paused = !resumed;
                                        Player.Listener listener = new Player.Listener() { };
                                        player.addListener(listener);
                                    }
                                } catch (Exception exception) {
                                    FirebaseCrashlytics.getInstance().recordException(exception);
                                    musicViewModel.getStateLiveData().setValue(0);
                                }

                            }
                        }
                    }
                    // Set after a success whether or not music started.
                    fragment.loading.set(true);
                    return;
                } else if (type == 103) {
                    View clLoading = ((FragmentFillcolorBinding) fragment.binding).loadingBinding.getRoot();
                    clLoading.setVisibility(8);
                    View flLoadError = ((FragmentFillcolorBinding) fragment.binding).loadFailBinding.getRoot();
                    flLoadError.setVisibility(0);
                    // The result's error and the three error views go to showError, which fills
                    // the title, hint text and image. resetLoading follows, as it does on success.
                    Exception exception = result.error;
                    TextView tvTitle = ((FragmentFillcolorBinding) fragment.binding).loadFailBinding.errorTitle;
                    TextView tvDesc = ((FragmentFillcolorBinding) fragment.binding).loadFailBinding.hintText;
                    ImageView ivIcon = ((FragmentFillcolorBinding) fragment.binding).loadFailBinding.errorImage;
                    fragment.showError(exception, tvTitle, tvDesc, ivIcon);
                    fragment.resetLoading();
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * The kind passed here fixes, for the observer's lifetime, which branch of onChanged runs and
     * what type obj must have.
     */
    public FillColorObserver(FillColorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Selects the onChanged branch: 0 to 6 have their own branches, and anything else is handled
     * as a TaskResult.
     */
    public final int kind;

    /**
     * Every branch reads and updates this fragment's views, view models and fields.
     */
    public final FillColorFragment fragment;

}
