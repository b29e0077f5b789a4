/*
 * Listens to the number view but reacts only to onFinished, which passes fillColorInfo to j on the
 * view model's fill-color LiveData and sets progress to 100; the other callbacks do nothing.
 */
package app.fillcolor.coroutine;

import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView;

public final class NumberViewListener implements FillColorNumberView.StateChangedListener {
    public final FillColorViewModel viewModel;

    public NumberViewListener(FillColorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onProgress(float progress, float total, long totalCount) {
    }

    @Override
    public void onColorChanged(int color) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onFinished() {
        viewModel.getFillColorInfoLiveData().j(viewModel.fillColorInfo);
        viewModel.setProgress(100.0f, 10);
    }
}
