package ui.confetti;

import app.geometry.b_2;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Notified when a party starts and when it finishes, with its emitted particle count.
 */
public interface KonfettiListener {
    void onPartyStarted(KonfettiView konfettiView, b_2 party, int emittedParticles);
    void onPartyFinished(KonfettiView konfettiView, b_2 party, int emittedParticles);
}
