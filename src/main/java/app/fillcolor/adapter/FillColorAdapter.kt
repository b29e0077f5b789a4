package app.fillcolor.adapter

import android.animation.ValueAnimator
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import animation.ColorDoneListener
import animation.SelectionAnimationUpdateListener
import app.model.ColorRegion
import app.ui.base.ItemAdapter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lornefen.kids.coloring.databinding.ItemFillcolorSelectionBinding
import com.lornefen.kids.coloring.module.fillcolor.widget.SelectionProgressView
import app.log.AnimLogger

private const val TAG_SELECT_ANIM = "select_anim"

class FillColorAdapter : ItemAdapter<ColorRegion, ItemFillcolorSelectionBinding>() {

  private val itemMarginPx = SizeUtils.dp2px(8f)

  private var selectedGroup: ColorRegion? = null

  /**
   * Holds a region's filledCount, not a list position, since positions shift when completed groups
   * are removed.
   */
  var selectedGroupIndex = 0

  /** The group the palette scrolled to last; the hint button starts from it. */
  fun getSelectedItem() = selectedGroup

  //已开始完成动画的项
  private var animInfoList = ArrayList<AnimInfo>()

  //存储已经移除了的group
  private var removedGroupIndexes = mutableSetOf<Int>()

  fun updateSelection(recyclerView: RecyclerView, groupIndex: Int) {
    AnimLogger.tag(TAG_SELECT_ANIM).info("updateSelection groupIndex is $groupIndex  selectGroupIndex is $selectedGroupIndex")
    // Reselecting the current group does nothing, so no animation restarts.
    if (selectedGroupIndex == groupIndex) return
    //停止之前的动画并移除对应的group
    animInfoList.forEach {
      it.holder?.binding?.selectionProgressView?.let { progressView ->
        stopDoneAnim(progressView)
      }
      removeGroup(it.groupIndex,2)
    }
    AnimLogger.tag(TAG_SELECT_ANIM).error("当前的 animInfoList size is ${animInfoList.size}  $animInfoList==============")
    animInfoList.clear()
    // The previous group is removed only if all of its areas are selected. Otherwise this returns
    // -1 and the list only refreshes.
    val removeIndex=findGroupPosition(selectedGroupIndex, true)
    if (removeIndex>=0) {
      AnimLogger.tag(TAG_SELECT_ANIM).error("当前的 removeIndex:$removeIndex  groupIndex is $selectedGroupIndex animInfoList size is ${animInfoList.size}==============")
      // Keep the old index before overwriting it, because scrollToSelectedGroup reads
      // selectedGroupIndex.
      val currentGroupIndex = selectedGroupIndex
      selectedGroupIndex = groupIndex
      scrollToSelectedGroup(recyclerView)
      val viewHolder = recyclerView.findViewHolderForAdapterPosition(removeIndex)
      // A null holder means the row is off screen, so it is removed without animation.
      if (viewHolder == null) {
        removeGroup(currentGroupIndex, 1)
      } else {
        val holder = viewHolder as ItemAdapter<ColorRegion, ItemFillcolorSelectionBinding>.ItemViewHolder
        animInfoList.add(AnimInfo(currentGroupIndex, holder))
        AnimLogger.tag(TAG_SELECT_ANIM).info("添加了removeIndex:$removeIndex groupIndex is $currentGroupIndex ==============")
        startDoneAnim(groupIndex = currentGroupIndex, progressView = holder.binding.selectionProgressView)
      }
      AnimLogger.tag(TAG_SELECT_ANIM).warn("重置了11111111111111111 groupIndex：$selectedGroupIndex")
    } else {
      selectedGroupIndex = groupIndex
      AnimLogger.tag(TAG_SELECT_ANIM).warn("重置了222222222222222 groupIndex：$selectedGroupIndex")
      scrollToSelectedGroup(recyclerView)
      notifyDataSetChanged()
    }

  }

  /**
   * from only tags the log: 1 means no holder, 2 means superseded, 3 means the animation finished.
   */
  fun removeGroup(groupIndex: Int, from: Int) {
    val alreadyRemove = removedGroupIndexes.contains(groupIndex)
    if (alreadyRemove) {
      AnimLogger.tag(TAG_SELECT_ANIM).debug("已经移除过了 groupIndex is $groupIndex from is $from ==============")
      return
    }
    // The position is looked up again because earlier removals shift positions.
    val removeIndex = findGroupPosition(groupIndex,false)
    if (removeIndex>=0) {
      removedGroupIndexes.add(groupIndex)
      data.removeAt(removeIndex)
      AnimLogger.tag(TAG_SELECT_ANIM).debug("移除成功removeIndex:$removeIndex  groupIndex is $groupIndex from is $from ==============")
      notifyDataSetChanged()
    } else {
      AnimLogger.tag(TAG_SELECT_ANIM).debug("移除了失败removeIndex:$removeIndex  groupIndex is $groupIndex from is $from ==============")
    }
  }

  private fun scrollToSelectedGroup(recyclerView: RecyclerView) {
    for ((i, group) in data.withIndex()) {
      if (group.filledCount == selectedGroupIndex) {
        selectedGroup = group
        recyclerView.smoothScrollToPosition(i)
        break
      }
    }
  }

  /**
   * Returns -1 if no region has this filledCount, or if requireComplete is set and the region is
   * unfinished.
   */
  private fun findGroupPosition(groupIndex: Int, requireComplete: Boolean): Int {
    for ((i, group) in data.withIndex()) {
      if (group.filledCount == groupIndex) {
        return if (!requireComplete) {
          i
        } else if (group.areaIds.size == group.selectedAreas.size) {
          i
        } else {
          -1
        }
      }
    }
    return -1
  }

  private fun startDoneAnim(
    groupIndex: Int,
    progressView: SelectionProgressView
  ) {
    val doneListener: () -> Unit = {
      removeGroup(groupIndex, 3)
    }
    //正在执行动画就不再执行动画了
    if (progressView.isAnimating) {
      AnimLogger.tag(TAG_SELECT_ANIM).info("startDoneAnim 正在执行动画 ==============" + progressView.text)
      return
    }
    progressView.progress = 1f
    progressView.isAnimating = true
    progressView.selectScale = 1f
    progressView.pathFraction = 0f
    progressView.selectAnimator = ValueAnimator.ofFloat(0f, 1f)
    AnimLogger.tag(TAG_SELECT_ANIM).info("startDoneAnim 开始执行动画 ==============" + progressView.text)
    progressView.selectAnimator?.apply {
      duration = 300
      addUpdateListener(SelectionAnimationUpdateListener(progressView))
      addListener(ColorDoneListener(progressView, doneListener))
      start()
    }

  }

  private fun stopDoneAnim(progressView:SelectionProgressView) {
    if (progressView.isAnimating) {
      AnimLogger.tag(TAG_SELECT_ANIM).debug("stopDoneAnim 停止动画了 ============== " + progressView.text)
      progressView.selectScale = 1f
      progressView.pathFraction = 0f
      progressView.isAnimating = false
      progressView.selectAnimator?.cancel()
    } else {
      AnimLogger.tag(TAG_SELECT_ANIM).debug("stopDoneAnim showDoneAnim is false============== " + progressView.text)
    }
  }

  override fun convert(helper: BaseViewHolder, item: ColorRegion) {
    val holder = helper as ItemAdapter<ColorRegion, ItemFillcolorSelectionBinding>.ItemViewHolder
    holder.binding.selectionProgressView.text = (item.filledCount + 1).toString()
    // Color.parseColor throws IllegalArgumentException for a value it cannot parse.
    val color = Color.parseColor(item.colorValue)
    holder.binding.selectionProgressView.groupColor = color
    holder.binding.selectionProgressView.setColor(color)
    val selected = item.filledCount == this.selectedGroupIndex
    holder.binding.selectionProgressView.isSelected = selected
    // For example, 3 selected of 4 areas gives 0.75.
    holder.binding.selectionProgressView.progress = item.selectedAreas.size.toFloat() / item.areaIds.size.toFloat()

    (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = if (!selected) itemMarginPx else 0
  }


  inner class AnimInfo(
    var groupIndex: Int,
    var holder: ItemAdapter<ColorRegion, ItemFillcolorSelectionBinding>.ItemViewHolder?
  )
}
