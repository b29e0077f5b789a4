/*
 * A zoomable paint-by-number view that draws a background, the edited bitmap and the index number
 * of each area not yet colored, and turns taps into region fills. Each tap is mapped into image
 * coordinates and queued in colorQueue. MainHandler drains the queue one request at a time through
 * message 101: coloredArea hit-tests the point and either fills the area at once or hands it to a
 * worker HandlerThread for a ripple fill. rippleFinished gates the next dequeue, and message 102
 * carries a finished area so it can be removed from fillCodes before the next group is chosen.
 * fillCodes, selectedIds, regions and currentRegion are shared with the base class, and release
 * must be called to stop the worker thread and free the tiles.
 */
package com.lornefen.kids.coloring.module.fillcolor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SizeUtils;

import background.BackgroundDrawer;
import timber.log.Timber;
import app.model.ColorRegion;
import app.model.NumberSlot;
import app.coloring.query.QueryUtils;
import app.storage.BoxStoreHolder;
import app.coloring.VibratorHelper;

import com.lornefen.kids.coloring.db.KVIntDao;
import com.lornefen.kids.coloring.db.KVIntDao_;
import com.lornefen.kids.coloring.module.fillcolor.widget.subscaleview.SubsamplingScaleImageView;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <pre>
 *  数字Pbn处理类
 * </pre>
 */
public class FillColorNumberView extends BaseFillColorView {
    /**
     * Screen density, read once in the constructor; it scales minTextSize and maxTextSize.
     */
    public float density = 0.0F;
    public boolean showRegionNum = false;
    /**
     * Read in the constructor to pick the text size bounds, and on every draw to pick the number
     * layout. Changing it after construction switches the layout but keeps the old bounds.
     */
    public boolean compactText = true;
    public boolean canTapColored = true;// 是否可以点击填色
    public boolean canLongPress = true;// 是否可以长按切换当前区域
    /**
     * Set once by release. Both handlers check it first and drop any message that arrives
     * afterwards.
     */
    public AtomicBoolean destroyed = new AtomicBoolean(false);
    public boolean vibratorEnabled = true;
    public StateChangedListener stateListener;
    public VibratorHelper vibratorHelper;
    public Paint textPaint;
    public Paint bitmapPaint;
    public BackgroundDrawer backgroundDrawer;
    /**
     * The first positive horizontal scale seen while drawing compact numbers; 0 means it has not
     * been captured yet.
     */
    public float initialScale;
    public int minTextSize;
    public int maxTextSize;
    /**
     * Null until the ripple choice is settled, either from the stored key or from measured ripple
     * timings; after that it is reused for every tap.
     */
    public Boolean rippleFlag;
    public MainHandler mainHandler;
    public ColorAreaHandler colorAreaHandler;

    public FillColorNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mainHandler = new MainHandler(Looper.getMainLooper());

        // Base hit radius in pixels for tap tests; coloredArea shrinks it as the zoom grows.
        this.tapRadius = SizeUtils.dp2px(50.0F);
        System.currentTimeMillis();
        this.drawn = new AtomicBoolean(false);
        this.tempRect = new Rect();
        mappedPoint = new float[2];
        inverseMatrix = new Matrix();
        values = new float[9];
        tmpPoint = new float[2];
        mappedPoints = new float[2];

        Context mContext = getContext();
        int screenWidth = 0;
        if (mContext != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;
        }
        this.screenWidth = screenWidth;

        Context mContext2 = getContext();
        int screenHeight = 0;
        if (mContext2 != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            ((WindowManager) mContext2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
            screenHeight = outMetrics.heightPixels;
        }
        this.screenHeight = screenHeight;

        this.density = getResources().getDisplayMetrics().density;
        this.roundPath = new Path();
        // For example, at density 3 the compact bounds are 21 and 42 px. In the other mode,
        // density 2.75 gives 4 × 2.75 = 11 and 88 px, and density 3.5 gives 6 × 3.5 = 21 and 112
        // px.
        if (compactText) {
            minTextSize = (int) (7.0F * density);
            maxTextSize = (int) (density * 14.0F);
        } else {
            minTextSize = (int) ((density <= 3.0f ? 4.0F : 6.0F) * density);
            maxTextSize = (int) (density * 32.0F);
        }

        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        this.vibratorHelper = new VibratorHelper(context);

        // 创建并启动工作线程
        HandlerThread thread = new HandlerThread("ColorHandlerThread");
        // This thread's looper runs ColorAreaHandler, so ripple fills happen off the main thread
        // until release quits it.
        thread.start();
        // 使用工作线程的Looper创建Handler
        this.colorAreaHandler = new ColorAreaHandler(thread.getLooper());
    }

    /**
     * Hides and recycles every decoded tile bitmap, drops the tile map and recycles the decoder.
     * The destroyed guard makes the handler teardown run only on the first call.
     */
    public void release() {
        if (this.tileMap != null) {
            for (Map.Entry<Integer, List<SubsamplingScaleImageView.Tile>> tileMapEntry : this.tileMap.entrySet()) {
                for (SubsamplingScaleImageView.Tile tile : tileMapEntry.getValue()) {
                    tile.visible = false;
                    if (tile.bitmap != null) {
                        tile.bitmap.recycle();
                        tile.bitmap = null;
                    }
                }
            }
            this.tileMap = null;
        }
        if (this.decoder != null) {
            this.decoder.recycle();
        }

        if (!destroyed.get()) {
            destroyed.set(true);
            // Marking drawn as true here means code that waits for a first draw does not keep
            // waiting after teardown.
            drawn.set(true);
            colorQueue.clear();
            if (colorAreaHandler != null) {
                // 移除所有消息
                colorAreaHandler.removeCallbacksAndMessages(null);
                // the worker thread ends once the message it is handling is done
                colorAreaHandler.getLooper().quitSafely();
            }
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Called after an area is colored. It only changes anything once fillCodes is empty, that is,
     * when the active group has no areas left to fill. It then looks for another group with an
     * uncolored area, or reports completion.
     */
    public final void autoSwitchNextArea(int current) {
        if (null != stateListener) {
            stateListener.onAreaColored(current);
        }
        if (ArrayUtils.isEmpty(fillCodes) && !ArrayUtils.isEmpty(regions)) {
            int groupIndex = -1;
            for (ColorRegion r : regions) {
                // 找出当前 area 属于哪一组
                if (r.areaIds.contains(current)) {
                    // A region's filledCount is used as its position in the regions array, both
                    // here and when it is stored as currentRegion.
                    groupIndex = r.filledCount;
                    break;
                }
            }
            int willColoredArea = -1;
            // For example, with 4 groups and the current area in group 1, groups 2 and 3 are
            // searched first, then group 0. The first group that still holds an id missing from
            // selectedIds wins.
            if (groupIndex >= 0 && groupIndex < regions.length) {
                // 优先选择下一区域
                forward:
                for (int i = groupIndex + 1; i < regions.length; i++) {
                    ColorRegion r = regions[i];
                    for (Integer id : r.areaIds) {
                        if (!selectedIds.contains(id)) {
                            willColoredArea = i;
                            break forward;
                        }
                    }
                }
                // 如果前面没有找到，则从后往前查找一个未上色的
                if (willColoredArea < 0) {
                    backward:
                    for (int i = groupIndex - 1; i >= 0; i--) {
                        ColorRegion r = regions[i];
                        for (Integer id : r.areaIds) {
                            if (!selectedIds.contains(id)) {
                                willColoredArea = i;
                                break backward;
                            }
                        }
                    }
                }
            }

            Timber.tag("color_anim").v("autoSwitchNextColorArea groupIndex is " + willColoredArea);
            // With no group left to switch to, onDone fires only if the selected count has reached
            // fillInfo.fillCount.
            if (willColoredArea >= 0) {
                changeColorArea(regions[willColoredArea], true);
            } else if (null != stateListener && selectedIds.size() >= fillInfo.fillCount) {
                stateListener.onDone();
            }
        }
    }

    @Override
    public void onDrawContent(Canvas canvas, RectF viewport, Matrix canvasMatrix) {
        System.currentTimeMillis();
        if (null != backgroundDrawer) {
            backgroundDrawer.draw(canvas, viewport, canvasMatrix);
        }
        System.currentTimeMillis();
        System.currentTimeMillis();
        if (null == bitmapPaint) {
            this.bitmapPaint = new Paint();
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setDither(true);
        }
        if (editBitmap != null) {
            canvas.save();
            canvas.drawBitmap(editBitmap, canvasMatrix, bitmapPaint);
            canvas.restore();
        }
        System.currentTimeMillis();
    }

    @Override
    public void onDrawNumbers(Canvas canvas, Matrix canvasMatrix, Paint orLoadMap) {
        // In compact mode the glyph size follows the stored slot size times the zoom, and numbers
        // too small on screen are hidden.
        if (compactText) {
            if (null != sectionMap && sectionMap.size() > 0) {
                canvasMatrix.getValues(values);
                final float scale = values[0];

                // 只在第一次进入到这里，设置为初始状态
                if (initialScale == 0 && scale > 0) {
                    initialScale = scale;
                }

                // The loop walks backwards so that removeAt does not shift the indices of entries
                // still to be visited.
                for (int i = sectionMap.size() - 1; i >= 0; i--) {
                    int areaId = sectionMap.keyAt(i);
                    if (selectedIds.contains(areaId)) {
                        continue;
                    }
                    NumberSlot section = sectionMap.valueAt(i);
                    // Slots with a negative index or no location can never be drawn, so they are
                    // dropped from sectionMap for good.
                    if (section.index < 0 || null == section.location) {
                        sectionMap.removeAt(i);
                        continue;
                    }

                    tmpPoint[0] = section.location.posX;
                    tmpPoint[1] = section.location.posY;

                    // For example, slot size 15 at scale 2 gives 30 px, which is above a 21 px
                    // minimum, so it is drawn with text size 45. Slot size 10 gives 20 px and is
                    // skipped.
                    float currentSize = section.location.size * scale;

                    canvasMatrix.mapPoints(mappedPoints, tmpPoint);
                    // 限制数字显示的范围
                    if (mappedPoints[0] < 0 || mappedPoints[0] > screenWidth || mappedPoints[1] < 0 || mappedPoints[1] > screenHeight || currentSize <= minTextSize) {
                        continue;
                    }

                    // At the first captured zoom, an oversize slot is capped and its stored size
                    // is rewritten. With maxTextSize 42 and scale 2 it becomes 21, so later zooms
                    // scale from the capped size.
                    if (initialScale == scale && currentSize > maxTextSize) {
                        section.location.size = (int) (maxTextSize / scale);
                        currentSize = maxTextSize;
                    }

                    // Shows the raw area id when showRegionNum is set, and otherwise the one-based
                    // group number.
                    String text = String.valueOf(showRegionNum ? areaId : (section.index + 1));
                    textPaint.setTextSize(currentSize * 1.5F);
                    float measureText = textPaint.measureText(text);
                    // Centers the text horizontally on the mapped point, and offsets the baseline
                    // down by half the text width.
                    canvas.drawText(text, mappedPoints[0] - measureText / 2.0F, measureText / 2.0F + mappedPoints[1], textPaint);
                }

            }
        } else {
            if (null != sectionMap && sectionMap.size() > 0) {
                canvasMatrix.getValues(values);
                final float scale = values[0];

                for (int i = sectionMap.size() - 1; i >= 0; i--) {
                    int areaId = sectionMap.keyAt(i);
                    if (selectedIds.contains(areaId)) {
                        continue;
                    }
                    NumberSlot section = sectionMap.valueAt(i);
                    if (section.index < 0 || null == section.location) {
                        sectionMap.removeAt(i);
                        continue;
                    }

                    tmpPoint[0] = section.location.posX;
                    tmpPoint[1] = section.location.posY;

                    canvasMatrix.mapPoints(mappedPoints, tmpPoint);
                    // 限制数字显示的范围
                    if (mappedPoints[0] < 0 || mappedPoints[0] > screenWidth || mappedPoints[1] < 0 || mappedPoints[1] > screenHeight) {
                        continue;
                    }

                    // For example, slot size 4 at scale 1 gives 8 px. At density 2.75 (minimum 11)
                    // it is at or below the minimum, so 5 is added to make 13 and the number is
                    // drawn. At density 3.5 (minimum 21) it would be hidden.
                    float size = 2.0f * section.location.size * scale;
                    if (size <= minTextSize && density <= 3.0f) {
                        size += 5.0F;
                    }

                    if (size <= minTextSize) {
                        continue;
                    }

                    // Clamps to maxTextSize so that zooming in far does not produce huge numbers.
                    size = size > maxTextSize ? maxTextSize : size;

                    String text = String.valueOf(showRegionNum ? areaId : (section.index + 1));
                    TextUtils.equals(text, "30");
                    textPaint.setTextSize(size);
                    float measureText = textPaint.measureText(text);
                    canvas.drawText(text, mappedPoints[0] - measureText / 2F, size / 2F + mappedPoints[1], textPaint);
                }

            }
        }
    }

    @Override
    public void onTouchLongPress(MotionEvent e) {
        // A long press on an area switches the active group to the one holding that area, but only
        // while that group still has uncolored areas.
        if (!canLongPress) return;
        if (null == colorFiller) {
            return;
        }

        float[] currentPoint = mapTouchPoint(e);

        RectF rect = imageRect;
        if (!rect.contains(currentPoint[0], currentPoint[1])) {
            return;
        }

        int[] regionInfo = new int[3];
        // getRegionInfo fills regionInfo[0] with the area id under the point and returns false
        // when there is none.
        if (colorFiller.getRegionInfo((int) currentPoint[0], (int) currentPoint[1], regionInfo)) {
            if (null == regions) {
                return;
            }
            // 寻找区域所在组
            for (ColorRegion region : regions) {
                // 如果该组下仍然有未上色的区域，则切换到该 region
                if (region.areaIds.contains(regionInfo[0]) && region.areaIds.size() > region.selectedAreas.size()) {
                    changeColorArea(region, true);
                    // The listener is told only when the group actually changed; presses outside
                    // any unfinished group return silently.
                    if (null != longPressListener) {
                        longPressListener.onLongPressed();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onTouchDown(MotionEvent e) {
        // Queues a fill request for the tapped point. The actual hit test and fill happen later in
        // coloredArea, in tap order.
        if (!canTapColored) return;
        if (null == colorFiller) {
            return;
        }

        // mapTouchPoint returns a shared array, so it is cloned below before being stored in the
        // queue.
        float[] point = mapTouchPoint(e);

        RectF rect = imageRect;
        if (!rect.contains(point[0], point[1])) {
            return;
        }

        String logStr = "event.getX(), event.getY() " + e.getX() + "   " + e.getY();
        Timber.d(logStr);

        // Works out whether this tap should animate. The choice is persisted under the key
        // color_ripple_flag: 0 or absent means undecided, 1 means ripple on, 2 means ripple off.
        boolean defaultFlag;
        if (null == rippleFlag) {
            BoxStore boxStore = BoxStoreHolder.store;
            Box<KVIntDao> kvDaoBox = null;
            if (null != boxStore) {
                kvDaoBox = boxStore.boxFor(KVIntDao.class);
            }
            List<KVIntDao> kvIntDaoList = null;
            if (null != kvDaoBox) {
                kvIntDaoList = QueryUtils.findEqual(kvDaoBox.query(), KVIntDao_.key, "color_ripple_flag", QueryBuilder.StringOrder.CASE_SENSITIVE);
            }
            // A missing store or an empty query result both count as 0, which is undecided.
            int flagValue = (kvIntDaoList == null || kvIntDaoList.isEmpty()) ? 0 : CollectionsKt.first(kvIntDaoList).getValue();
            boolean defaultColorRipple = flagValue == 0;
            if (defaultColorRipple) {
                // 如果初始数量没有达到上限，则继续展示
                if (rippleCount.get() >= 10) {
                    // For example, 10 ripples totalling 300 ms average 30 ms, so the ripple stays
                    // on and 1 is stored. A total of 400 ms averages 40 ms, so it is switched off
                    // and 2 is stored.
                    long duration = totalDuration.get() / rippleCount.get();
                    Timber.v("总次数：" + rippleCount.get() + "   总时长：" + totalDuration.get() + "   平均时长：" + duration);
                    // 当平均时长超过某个值，则不播放数字渐变动效
                    rippleFlag = duration < 35;
                    int flagValue0 = rippleFlag ? 1 : 2;
                    BoxStore boxStore0 = BoxStoreHolder.store;
                    Box<KVIntDao> kvDaoBox0 = null;
                    if (null != boxStore0) {
                        kvDaoBox0 = boxStore0.boxFor(KVIntDao.class);
                    }
                    List<KVIntDao> kvIntDaoList0 = null;
                    if (null != kvDaoBox0) {
                        kvIntDaoList0 = QueryUtils.findEqual(kvDaoBox0.query(), KVIntDao_.key, "color_ripple_flag", QueryBuilder.StringOrder.CASE_SENSITIVE);
                    }

                    // The key is inserted with id 0 when no row exists yet; otherwise the existing
                    // row is updated in place.
                    if (kvIntDaoList0 == null || kvIntDaoList0.isEmpty()) {
                        KVIntDao intDao = new KVIntDao(0, "color_ripple_flag", flagValue0, "");
                        BoxStore boxStore2 = BoxStoreHolder.store;
                        if (null != boxStore2) {
                            boxStore2.boxFor(KVIntDao.class).put(intDao);
                        }
                    } else {
                        KVIntDao inDao = CollectionsKt.first(kvIntDaoList0);
                        inDao.setValue(flagValue0);
                        BoxStore boxStore3 = BoxStoreHolder.store;
                        if (null != boxStore3) {
                            boxStore3.boxFor(KVIntDao.class).put(inDao);
                        }
                    }
                    defaultFlag = rippleFlag;
                } else {
                    // Until 10 ripples have been timed, taps animate so that the average can be
                    // measured; rippleFlag stays null meanwhile.
                    defaultFlag = true;
                }
            } else {
                rippleFlag = flagValue == 1;
                defaultFlag = rippleFlag;
            }
        } else {
            defaultFlag = rippleFlag;
        }

        Timber.tag("color_anim").v("join2ColorQueue================");
        ColorRequest colorInfo = new ColorRequest(point.clone(), defaultFlag, System.currentTimeMillis());
        colorQueue.offer(colorInfo);

        int queueSize = colorQueue.size();
        // Only the first request into an empty queue posts message 101, and only when no ripple is
        // running. Later requests are picked up by the 101 chain that coloredArea and message 102
        // keep going.
        if (queueSize == 1 && rippleFinished.get()) {
            Timber.tag("color_anim").v("join2ColorQueue 发送着色通知了================");
            mainHandler.sendEmptyMessage(101);
        }
    }

    /**
     * Runs on the main looper and serialises all queue draining and area completion, so fillCodes
     * and selectedIds change on one thread here.
     */
    public class MainHandler extends Handler {

        public MainHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (destroyed.get()) {
                return;
            }

            if (msg.what == 101) {// 获取着色队列中的 x,y 进行着色
                int queueSize = colorQueue.size();
                // When a ripple is still running nothing is reposted; the queue resumes when
                // message 102 arrives and sends 101 again.
                if (queueSize > 0 && rippleFinished.get()) {
                    ColorRequest colorInfo = colorQueue.poll();
                    if (null != colorInfo) {
                        coloredArea(colorInfo.position, colorInfo.animate, colorInfo.time);
                    } else {
                        // Another thread can empty the queue between the size check and poll;
                        // reposting keeps the chain alive.
                        sendEmptyMessage(101);
                        Timber.tag("color_anim").i("ColorAreaMainHandler colorInfo is null");
                    }
                } else {
                    Timber.tag("color_anim").i("ColorAreaMainHandler queueSize is " + queueSize + " fillRippleFinished is " + rippleFinished.get());
                }
            } else if (msg.what == 102) {
                // arg1 holds the area whose ripple fill ended. That area is removed from fillCodes
                // first, so autoSwitchNextArea can see whether the group is now empty.
                int willColoredArea = msg.arg1;
                removeFillCode(willColoredArea);
                autoSwitchNextArea(willColoredArea);
                sendEmptyMessage(101);
            }
        }
    }

    /**
     * Ripple statistics read by onTouchDown to average ripple duration; lastRippleTime is not read
     * in this class's own methods.
     */
    public final AtomicInteger rippleCount = new AtomicInteger(0);
    public final AtomicLong totalDuration = new AtomicLong(0);
    public final AtomicLong lastRippleTime = new AtomicLong(0);

    /**
     * Handles one dequeued tap. It hit-tests the point, rejects it or fills the area, and makes
     * sure another 101 is posted on each path so the queue keeps draining.
     */
    private void coloredArea(float[] position, boolean animate, long startTime) {
        boolean[] result = new boolean[1];
        int[] regionInfo = new int[3];

        // For example, a 150 px base radius with getScale() at 1 gives 150 / 2³ = 18 px; at scale
        // 2 it gives 150 / 27 ≈ 5 px.
        int radius = (int) (tapRadius / Math.pow(getScale() + 1, 3));// 缩放比例越大着色区域越小
        // On success this sets result[0] and puts the area id into regionInfo[0].
        colorFiller.hitTestRegion((int) position[0], (int) position[1], 1, android.R.color.darker_gray, result, regionInfo, radius);

        int regionNumber = regionInfo[0];
        Timber.tag("color_anim").d("coloredArea regionNumber is " + regionNumber + " areaPosition is " + position[0] + "_" + position[1]);

        // Skipped when the hit test fails, when the region is already selected, or when ArrayUtils.indexOf
        // returns -1. The retry keeps draining the queue.
        if (!result[0] || ArrayUtils.indexOf(fillCodes, regionNumber) == -1 || selectedIds.contains(regionNumber)) {
            Timber.tag("color_anim").i("coloredArea 无效区域：result is " + result[0] + " regionNumber is " + regionNumber + " areaPosition is " + position[0] + "_" + position[1]);
            mainHandler.sendEmptyMessageDelayed(101, 20);
            return;
        }

        if (null != stateListener) {
            float[] tapPosition = new float[2];
            // drawMatrix maps the image-space point back to view coordinates for the listener.
            drawMatrix.mapPoints(tapPosition, position);
            String logStr = "tapPosition " + tapPosition[0] + "  " + tapPosition[1];
            Timber.d(logStr);
            stateListener.onTap(tapPosition[0], tapPosition[1], startTime);
        }

        if (animate) {
            RippleInfo ripple = new RippleInfo(position[0], position[1], regionNumber);
            Message message = Message.obtain();
            message.what = 101;
            message.obj = ripple;

            colorAreaHandler.sendMessage(message);
            Timber.tag("color_anim").i("coloredArea 发送动画着色消息了：" + regionNumber);
            // The area is marked selected as soon as the ripple is queued, so a repeat tap on it
            // is rejected even before the ripple ends.
            selectedIds.add(regionNumber);// 已选择的区域
        } else {
            // Without animation the area is filled, dropped from fillCodes, redrawn and checked
            // for a group switch at once, and then the next request is started.
            colorFiller.fillRegion(1, getRegionColor(regionNumber), regionNumber);
            selectedIds.add(regionNumber);// 已选择的区域
            removeFillCode(regionNumber);
            invalidate();
            autoSwitchNextArea(regionNumber);
            mainHandler.sendEmptyMessage(101);
        }

    }

    /**
     * Runs ripple fills on the worker thread; it starts one only when no other ripple is in
     * progress.
     */
    public class ColorAreaHandler extends Handler {

        public ColorAreaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (destroyed.get()) {
                return;
            }

            if (msg.what == 101) { // 动画着色
                if (msg.obj instanceof RippleInfo) {
                    final RippleInfo ripple = (RippleInfo) msg.obj;
                    Timber.tag("color_anim").i("ColorAreaHandler 收到动画着色消息了：" + ripple.regionId);
                    // A ripple that arrives while another runs is logged and dropped here.
                    if (rippleFinished.get()) {
                        coloredAreaAnim(ripple);
                    } else {
                        Timber.tag("color_anim").i("ColorAreaHandler fillRippleFinished false ================");
                    }
                }
            }
        }
    }

    /**
     * Image-space tap point plus the area id carried to the worker thread by message 101.
     */
    public static class RippleInfo {
        public float x;
        public float y;
        public int regionId;

        public RippleInfo(float x, float y, int regionId) {
            this.x = x;
            this.y = y;
            this.regionId = regionId;
        }
    }

    /**
     * True while no ripple fill is running. coloredAreaAnim clears it, and MainHandler will not
     * dequeue until it is true again.
     */
    public AtomicBoolean rippleFinished = new AtomicBoolean(true);
    // 把请求的 position 进行排队以顺序执行着色
    public Queue<ColorRequest> colorQueue = new ConcurrentLinkedQueue<>();

    /**
     * One queued tap: image-space position, whether to animate, and the tap time passed on to
     * onTap.
     */
    public static class ColorRequest {
        public float[] position;
        public boolean animate;
        public long time;

        public ColorRequest(float[] position, boolean animate, long time) {
            this.position = position;
            this.animate = animate;
            this.time = time;
        }

    }

    /**
     * Gives up when the edit bitmap is missing or recycled, or the view is destroyed;
     * rippleFinished stays true in that case.
     */
    private void coloredAreaAnim(RippleInfo inRipple) {
        Timber.tag("color_anim").v("coloredAreaAnim================");
        Bitmap bitmap = editBitmap;
        if (null == bitmap || bitmap.isRecycled() || destroyed.get()) {
            Timber.tag("color_anim").v("coloredAreaAnim editBitmap == null || editBitmap.isRecycled================");
            return;
        }
        Timber.tag("color_anim").v("coloredAreaAnim 调用了 fillForSingleColorRipple ================");
        // Cleared before the fill starts, so MainHandler stops dequeuing until the ripple
        // completes.
        rippleFinished.set(false);
        colorFiller.fillForSingleColorRipple((int) inRipple.x, (int) inRipple.y, 1, getRegionColor(inRipple.regionId), inRipple.regionId,
                new ColorRippleCallback(this, inRipple));
    }

    /**
     * removeElement returns a new array, so the field is reassigned; an id that is not present
     * leaves the contents unchanged.
     */
    private void removeFillCode(int area) {
        fillCodes = ArrayUtils.removeElement(fillCodes, area);
    }

    public float tapRadius;

    @Override
    public void onDraw(Canvas canvas) {
        System.currentTimeMillis();
        super.onDraw(canvas);
        System.currentTimeMillis();
        System.currentTimeMillis();
        // Set after each full draw.
        drawn.set(true);
    }

    public AtomicBoolean drawn;
    public Rect tempRect;
    public float[] mappedPoint;
    public Matrix inverseMatrix;
    public float[] values;
    public float[] tmpPoint;
    public float[] mappedPoints;

    public int screenWidth;
    public int screenHeight;

    public void setVibrator(boolean enable) {
        this.vibratorEnabled = enable;
    }

    /**
     * Converts view touch coordinates into image coordinates through the inverse of drawMatrix.
     * The returned array is reused on every call, so callers must copy it before keeping it.
     */
    public final float[] mapTouchPoint(MotionEvent event) {
        drawMatrix.invert(inverseMatrix);
        float[] point = {
                event.getX(), event.getY()
        };
        inverseMatrix.mapPoints(mappedPoint, point);
        return mappedPoint;
    }

    /**
     * 切换当前激活的填涂区域
     *
     * @param region ColorRegion
     */
    public void changeColorArea(ColorRegion region, boolean vibrator) {
        // Switching to the group that is already active, or switching before fillInfo is set, does
        // nothing.
        if (null == region || null == fillInfo || region.filledCount == currentRegion) {
            Timber.tag("color_anim").w("changeWillColoredArea fail ===============");
            return;
        }
        Timber.tag("color_anim").v("changeWillColoredArea groupIndex is " + region.filledCount);
        // Copies the group's area ids into an int array for the filler.
        int[] fillIds = new int[region.areaIds.size()];
        int index = 0;
        for (Integer integer : region.areaIds) {
            fillIds[index] = integer;
            index++;
        }
        // Already colored ids are removed from both the new and the old fill sets.
        for (Integer integer : selectedIds) {
            fillIds = ArrayUtils.removeElement(fillIds, integer);
            fillCodes = ArrayUtils.removeElement(fillCodes, integer);
        }
        tempRect.set(0, 0, 0, 0);
        // tempRect is zeroed and then receives the bounds of the remaining areas in the new group.
        colorFiller.computeBounds(fillIds, tempRect);
        // The filler gets the new active ids and the old ones together, and fillCodes is replaced
        // by the new set only after this call.
        colorFiller.updateFillAreas(fillIds, fillIds.length, fillCodes, fillCodes.length);
        fillCodes = fillIds;
        // Both stores use the group's filledCount, and onCurrentRegionChanged reports the same
        // value.
        fillInfo.selectedColor = region.filledCount;
        currentRegion = region.filledCount;

        invalidate();

        // Vibration needs both the caller's request and the vibratorEnabled setting.
        if (vibrator && vibratorEnabled) {
            vibratorHelper.vibrate(30L, 50);
        }

        if (null != stateListener) {
            stateListener.onCurrentRegionChanged(currentRegion);
        }
    }

    /**
     * Invalidates so numbers switch between area ids and group numbers on the next draw.
     */
    public void setShowRegionNum(boolean showRegionNum) {
        this.showRegionNum = showRegionNum;
        invalidate();
    }

    /**
     * Redraws at once so the new background appears.
     */
    public void setBackgroundDrawnner(BackgroundDrawer drawner) {
        this.backgroundDrawer = drawner;
        invalidate();
    }

    /**
     * 设置状态变化监听
     *
     * @param listener StateChangedListener
     */
    public void setStateChangedListener(StateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setCanTapColored(boolean enable) {
        this.canTapColored = enable;
    }

    public void setEnableTouch(boolean enable) {
        setEnabled(enable);
    }

    public void setCanLongPress(boolean enable) {
        this.canLongPress = enable;
    }

    public Path roundPath;

    /**
     * Rebuilds roundPath as a rounded rectangle from the view's current width; it is reset first,
     * so repeated calls replace the shape instead of adding to it.
     */
    public void setCornerRadius(int radius) {
        roundPath.reset();
        RectF mRectF = new RectF(0, 0, getWidth(), getWidth());// 矩形
        //x轴的圆角弧度， y轴的圆角弧度
        roundPath.addRoundRect(mRectF, (float) radius, (float) radius, Path.Direction.CW);
        roundPath.close();
    }

    public interface OnSaveListener {

        void onComplete();

    }

    /**
     * Callbacks run from the thread that colors an area or switches group; onTap and
     * autoSwitchNextArea are reached from MainHandler on the main looper.
     */
    public interface StateChangedListener {

        void onAreaColored(int regionNumber);

        void onTap(float x, float y, long timestamp);

        void onDone();

        void onCurrentRegionChanged(int currentRegion);

    }

}
