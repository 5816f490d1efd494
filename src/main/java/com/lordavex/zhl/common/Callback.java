/*
 * Declares one no-argument completion hook, onComplete, for implementers to fill in.
 */
package com.lordavex.zhl.common;

public abstract interface Callback {
    public abstract void onComplete();
}
