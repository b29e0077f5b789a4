/*
 * Callback pair for a KonfettiView party's start and finish, each receiving the view, the party
 * and an emitted-particle count.
 */
package ui.confetti;

import nl.dionsegijn.konfetti.core.Party;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public interface KonfettiListener {
    void onPartyStarted(KonfettiView konfettiView, Party party, int emittedParticles);
    void onPartyFinished(KonfettiView konfettiView, Party party, int emittedParticles);
}
