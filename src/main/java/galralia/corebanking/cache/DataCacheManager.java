package galralia.corebanking.cache;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named in-memory caches of keyed data. Entries are kept as the objects saved, not serialized.
 */
public abstract class DataCacheManager {
	private final Map<String, Map<String, Object>> caches = new ConcurrentHashMap<>();

	/** Empties (or creates) the cache of that name. */
	public void clearCache(String cacheName) {
		caches.put(cacheName, new ConcurrentHashMap<>());
	}

	/** Drops one key of a cache, or the whole cache's entries when cacheKey is null. */
	public void clearInstanceCache(String cacheName, String cacheKey) {
		if (cacheKey == null) {
			clearCache(cacheName);
		} else {
			caches.computeIfAbsent(cacheName, k -> new ConcurrentHashMap<>()).remove(cacheKey);
		}
	}

	public Object saveCache(String cacheName, String cacheKey, Object data) {
		if (data != null) {
			caches.computeIfAbsent(cacheName, k -> new ConcurrentHashMap<>()).put(cacheKey, data);
		}
		return data;
	}

	/** The entry under cacheName and cacheKey + keySuffix, or null. */
	public Object getCacheData(String cacheName, String cacheKey, String keySuffix) {
		Map<String, Object> cache = caches.get(cacheName);
		return cache == null ? null : cache.get(cacheKey + keySuffix);
	}

	public boolean isSerializedObject() {
		return false;
	}

	public boolean isValidCacheName(String[] cacheNames, String cacheName) {
		return Arrays.asList(cacheNames).contains(cacheName);
	}
}
