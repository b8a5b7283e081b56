package com.brivano.ls.lib.api.common;

/**
 * Base of every Retrofit endpoint interface the app's API clients build.
 */
public interface CommonApiInterface {
}
