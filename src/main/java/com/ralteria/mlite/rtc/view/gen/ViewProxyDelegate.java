package com.ralteria.mlite.rtc.view.gen;

/** The engine-side object that a view proxy answers to. */
public abstract class ViewProxyDelegate {
}
