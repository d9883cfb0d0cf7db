/*
 * Runnable that finishes an animated dismissal by calling the fragment's private base dismissal
 * through the static invokeSuperA0m bridge.
 */
package com.ralteria.mlite.threadview.view.messageaction;

public final class MessageActionFragment$3 implements Runnable {
    public final MessageActionFragment fragment;

    public MessageActionFragment$3(MessageActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MessageActionFragment.invokeSuperA0m(this.fragment);
    }
}
