package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's CacheMode (com.lzy.okgo.cache), which the registry does not serve: the one mode
 * the sources use, under which nothing is cached.
 */
public enum CacheMode {
    NO_CACHE
}
