package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's CacheEntity (com.lzy.okgo.cache), which the registry does not serve: the cache
 * time constant the sources pass to OkGo.setCacheTime().
 */
public class CacheEntity {
    public static final long CACHE_NEVER_EXPIRE = -1;
}
