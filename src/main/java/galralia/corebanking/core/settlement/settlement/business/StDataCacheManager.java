package galralia.corebanking.core.settlement.settlement.business;

import galralia.corebanking.cache.DataCacheManager;
import galralia.corebanking.core.applicationcommon.cache.interfaces.DataCacheCoreConfig;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * [StDataCacheManager.java]<br>
 * 설명	: 캐시 메모리를 관리하는 객체.<br>
 *
 */
@BxmBean
@BxmCategory(logicalName = "Data cache manager")
public final class StDataCacheManager extends DataCacheManager {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * [초기화를(생성자) 수행한다.]<br>
	 * 설명	: 정산 데이터 캐시를 초기화한다.<br>
	 *
	 */
	@PostConstruct
	private void init() {

		// 정산 관련 캐시 컨테이너를 초기화한다.
		super.clearCache("BalTpCache");
		super.clearCache("AmtTpCache");
		super.clearCache("PdXtnAmtTpCache");
		super.clearCache("BalParameterListCache");
		super.clearCache("BalParameterCache");
	}

	/**
	 * Saves only to cache names listed in DATA_CACHE_PARAMETERS; any other name is skipped without
	 * error and null is returned.
	 */
	@Override
	public Object saveCache(String cacheName, String cacheKey, Object data) {

		// 캐시 이름이 해당캐시 이름이 아니면 그냥 리턴한다.
		if (!isValidCacheName(DataCacheCoreConfig.DATA_CACHE_PARAMETERS, cacheName)) {

			return null;
		}

		return super.saveCache(cacheName, cacheKey, data);
	}

	/**
	 * [getCacheData]<br>
	 * 설명	: 캐시에서 데이타를 조회한다.<br>
	 *
	 * @param cacheName 캐시이름
	 * @param cacheKey 캐시키
	 */
	@SuppressWarnings("unchecked")
	public <T> T getCacheData(String cacheName, String cacheKey) {

		// 캐시에서 데이타를 조회한다.
		Object result = super.getCacheData(cacheName, cacheKey, "");

		// 데이타가 없으면 없는 것으로 본다.
		if (result == null) {

			return null;
		}

		// 객체로 저장된 경우.
		if (this.isSerializedObject()) {

			// When entries are kept as serialized bytes, the raw value is read back into an object
			// here. A missing class or a read failure is logged only at debug level and yields
			// null, the same as a miss.
			try {

				// 바이트 배열로 변환한다.
				ByteArrayInputStream bis = new ByteArrayInputStream((byte[]) result);

				// 객체 입력 스트림
				ObjectInputStream ois = new ObjectInputStream(bis);

				// 객체를 읽는다.
				result = ois.readObject();

				// 객체 스트림을 닫는다.
				ois.close();

			} catch (ClassNotFoundException ex) {

				// 디버그 여부
				if (this.logger.isDebugEnabled()) {

					// 디버그 로그를 출력한다.
					this.logger.debug("\r\n[StDataCacheManager] ClassNotFoundException {}", ex);
				}

				// null을 리턴한다.
				return null;

			} catch (IOException ex) {

				// 디버그 여부
				if (this.logger.isDebugEnabled()) {

					// 디버그 로그를 출력한다.
					this.logger.debug("\r\n[StDataCacheManager] IOException {}", ex);
				}

				// null을 리턴한다.
				return null;
			}
		}

		// Unchecked cast: if T does not match the stored type, the ClassCastException shows up at
		// the caller.
		return (T) result;
	}
}
//StDataCacheManager의 끝
