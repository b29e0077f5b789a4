/*
 * Implements l0_2.e_2 as a pass-through. Almost every callback calls a static method of n0_2 or
 * m0_2 with this adapter first and its own arguments after, so any behaviour lives in those
 * helpers. The callbacks that break this pattern are noted where they stand.
 */
package app.fillcolor.coroutine;

import d8.q_2;

import java.util.List;

import o6.a0_2;
import o6.i0_2;
import o6.k0_2;
import o6.l0_2;
import o6.m0_2;
import o6.n0_2;
import o6.y0_2;
import o6.z_2;

import app.kotlinjvm.Intrinsics;

public final class PlayerListenerAdapter implements l0_2.e_2 {
    @Override
    public void a() {
        n0_2.p(this);
    }

    @Override
    public void b() {
        m0_2.n(this);
    }

    @Override
    public void A(i0_2 errorCode) {
        n0_2.n(this, errorCode);
    }

    /**
     * Empty, so this callback is dropped instead of forwarded.
     */
    @Override
    public void M(int reason) {

    }

    @Override
    public void Q(l0_2.b_2 availableCommands) {
        n0_2.b(this, availableCommands);
    }

    @Override
    public void V(int width, int height)  {
        n0_2.r(this, width, height);
    }

    @Override
    public void X(q6.d_2 audioAttributes) {
        n0_2.a(this, audioAttributes);
    }

    @Override
    public void Y(o7.i0_2 trackGroups, a8.i_2 trackSelections) {
        n0_2.t(this, trackGroups, trackSelections);
    }

    @Override
    public void e0(l0_2 player, l0_2.d_2 events) {
        n0_2.f(this, player, events);
    }


    @Override
    public void c(boolean shuffleModeEnabled) {
        n0_2.q(this, shuffleModeEnabled);
    }

    @Override
    public void y(List tracks) {
        n0_2.c(this, tracks);
    }

    @Override
    public void g(boolean isLoading) {
        m0_2.d(this, isLoading);
    }

    public void e(int i) {
        n0_2.m(this, i);
    }

    public void u(boolean value) {
        n0_2.g(this, value);
    }

    public void N(boolean value, int i) {
        n0_2.k(this, value, i);
    }

    public void D(l0_2.f_2 oldPosition, l0_2.f_2 newPosition, int i) {
        n0_2.o(this, oldPosition, newPosition, i);
    }

    public void h0(int i, boolean value) {
        n0_2.e(this, i, value);
    }

    @Override
    public void f(boolean playWhenReady, int reason) {
        m0_2.k(this, playWhenReady, reason);
    }

    /**
     * Empty like M: nothing is forwarded for this callback.
     */
    public void i0(boolean value) {
    }

    public void k(k0_2 parameters) {
        n0_2.l(this, parameters);
    }

    @Override
    public void p(g7.a_2 cueGroup) {
        n0_2.j(this, cueGroup);
    }

    /**
     * This does not forward to n0_2; it only passes error and the label "error" to Intrinsics.e.
     */
    public void s(i0_2 error) {
        Intrinsics.e(error, "error");
    }

    @Override
    public void G(a0_2 playbackParameters) {
        n0_2.i(this, playbackParameters);
    }
    /**
     * The one callback routed to d8.k_2 rather than to n0_2 or m0_2.
     */
    @Override
    public void n(int i, int i2, int i3, float f) {
        d8.k_2.a(this, i, i2, i3, f);
    }
    @Override
    public void o(List cueGroup) {
        m0_2.o(this, cueGroup);
    }
    @Override
    public void F(z_2 mediaItem, int reason) {
        n0_2.h(this, mediaItem, reason);
    }
    @Override
    public void d(q_2 metadata) {
        n0_2.u(this, metadata);
    }
    @Override
    public void j(int error) {
        m0_2.l(this, error);
    }
    @Override
    public void I(y0_2 timeline, int reason) {
        n0_2.s(this, timeline, reason);
    }
    @Override
    public void w(s6.a_2 mediaMetadata) {
        n0_2.d(this, mediaMetadata);
    }
}
