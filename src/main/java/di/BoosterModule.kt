/*
 * Builds the booster feature's objects and wires them into one chain. The SDK-backed acceleration
 * and plan sources and the PingTester-backed ping source all feed a single BoosterRemoteService.
 * The repository then combines that service with a JSON response parser and a
 * BoosterConfigRepository. Each method only constructs and returns, so the caller must build the
 * lower layers first and pass them upward.
 */
package di

import android.content.Context

import com.google.gson.Gson
import com.huawei.eturboutils.model.AccServerInfo
import com.huawei.sa.BaseSDK
import com.huawei.sa.model.AppInfo

import booster.remote.AccelerationRemoteSource
import booster.remote.AccelerationRemoteSourceImpl
import booster.remote.BoosterRemoteDataSourceImpl
import booster.remote.BoosterRemoteService
import booster.remote.PingTestRemoteSource
import booster.remote.PingTestRemoteSourceImpl
import booster.remote.PlanRemoteSource
import booster.remote.PlanRemoteSourceImpl
import booster.repository.BoosterRepositoryImpl
import app.booster.data.BoosterRepository
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import app.booster3.BoosterConfigRepository
import remote.json.JsonResponseParser
import ping.PingTester

class BoosterModule {

    fun provideAccelerationRemoteService(
        context: Context,
        gson: Gson,
        accelerationSDK: BaseSDK,
        accServerInfo: AccServerInfo,
        appInfo: AppInfo
    ): AccelerationRemoteSource {
        return AccelerationRemoteSourceImpl(
            context,
            gson,
            accelerationSDK,
            accServerInfo,
            appInfo
        )
    }

    /**
     * orderSdk is com.huawei.ordervip.BaseSDK, a different class from the com.huawei.sa.BaseSDK
     * that the acceleration source takes, despite the shared simple name.
     */
    fun provideOrderRemoteService(
        context: Context,
        gson: Gson,
        orderSdk: com.huawei.ordervip.BaseSDK
    ): PlanRemoteSource {
        return PlanRemoteSourceImpl(context, gson, orderSdk)
    }

    /**
     * Returns a new PingTester on each call, with no arguments and no sharing inside this class.
     */
    fun providePingTest(): PingTester {
        return PingTester()
    }

    fun providePingTestRemoteService(pingTester: PingTester, gson: Gson): PingTestRemoteSource {
        return PingTestRemoteSourceImpl(pingTester, gson)
    }

    fun provideBoosterRemoteDataSource(
        boosterPingTestRemoteService: PingTestRemoteSource,
        boosterOrderRemoteService: PlanRemoteSource,
        boosterAccelerationRemoteService: AccelerationRemoteSource,
        otherRemoteService: OtherRemoteService,
    ): BoosterRemoteService {
        // Named arguments bind each service to its matching constructor parameter, so the order of
        // this list does not affect which service goes where.
        return BoosterRemoteDataSourceImpl(
            boosterPingTestRemoteService = boosterPingTestRemoteService,
            boosterOrderRemoteService = boosterOrderRemoteService,
            boosterAccelerationRemoteService = boosterAccelerationRemoteService,
            otherRemoteService = otherRemoteService
        )
    }

    fun provideBoosterRepository(
        responseMessageHelper: JsonResponseParser,
        remoteDataSource: BoosterRemoteService,
        localRemoDataSource: BoosterConfigRepository,
    ): BoosterRepository {
        // localRemoDataSource is the BoosterConfigRepository and is passed third, after the parser
        // and the remote service.
        return BoosterRepositoryImpl(responseMessageHelper, remoteDataSource, localRemoDataSource)
    }
}
