package galralia.corebanking.core.applicationcommon.cache.interfaces;

/**
 * The names of the data caches.
 */
public interface DataCacheCoreConfig {

	/** the caches of the settlement's parameters (balance types, amount types, balance management) */
	String[] DATA_CACHE_PARAMETERS = { "BalTpCache", "AmtTpCache", "PdXtnAmtTpCache", "BalParameterListCache",
			"BalParameterCache" };
}
