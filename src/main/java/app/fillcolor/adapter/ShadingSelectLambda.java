/*
 * A no-argument callback holding an adapter and a position; invoking it calls removeGroup on that
 * adapter with the position and 0, then returns Unit.
 */
package app.fillcolor.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShadingSelectLambda extends Lambda implements Function0 {
    public final FillColorAdapter adapter;
    public final int position;


    @Override
    public final Object invoke() {
        this.adapter.removeGroup(this.position, 0);
        return Unit.INSTANCE;
    }

    public ShadingSelectLambda(FillColorAdapter fillColorAdapter, int i) {
        super(0);
        this.adapter = fillColorAdapter;
        this.position = i;
    }
}
