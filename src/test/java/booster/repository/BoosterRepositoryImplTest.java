package booster.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.booster.BoosterPreferenceDataSource;
import app.booster.data.BoosterRepository;
import app.booster3.BoosterConfigRepositoryImpl;
import app.result.Result;
import booster.remote.BoosterRemoteService;
import com.google.gson.Gson;
import com.huawei.eturboutils.location.ProvinceUtil;
import com.huawei.eturboutils.logs.FileUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.ordervip.OrderSDK;
import com.huawei.sa.AccelerationSDK;
import com.huawei.sa.model.AppInfo;
import di.BoosterModule;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterAccelerationData;
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData;
import id.co.obrolia.domain.model.entity.booster.plan.BoosterPlanData;
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData;
import id.co.obrolia.domain.model.request.booster.acc_service.BoosterAccServiceInitiatingRequest;
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterStartAccelerationRequest;
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanCollectionFetchingRequest;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remote.json.GsonResponseParser;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The booster's data layer as di.BoosterModule wires it over the vendor SDKs: VIP plans from the
 * order gateway (mockwebserver), the UDP ping test (loopback echo), and the acceleration's state rules.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterRepositoryImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private BoosterRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        // the vendor SDKs log to files under the context their init hands FileUtils
        FileUtils.setContext(context);
        Gson gson = new Gson();
        BoosterModule module = new BoosterModule();
        OtherRemoteService other = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(OtherRemoteService.class);
        BoosterRemoteService remote = module.provideBoosterRemoteDataSource(
                module.providePingTestRemoteService(module.providePingTest(), gson),
                module.provideOrderRemoteService(context, gson, OrderSDK.getInstance()),
                module.provideAccelerationRemoteService(context, gson, AccelerationSDK.getInstance(),
                        new AccServerInfo(), new AppInfo()),
                other);
        repository = module.provideBoosterRepository(new GsonResponseParser(), remote,
                new BoosterConfigRepositoryImpl(new BoosterPreferenceDataSource(context)));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String userServices(String data) {
        return "{\"resultCode\":\"0\",\"resultMessage\":\"success\",\"result\":" + JSONObject.quote("{\"data\":" + data + "}") + "}";
    }

    @Test
    public void vipPlansAreAskedOfTheOrderGatewayForTheNumberAndMapped() throws Exception {
        // PlanRemoteSourceImpl.init prefixes "https://"; the mock server speaks plain http, so the SDK is set up directly.
        String base = server.url("/").toString();
        assertTrue(OrderSDK.getInstance().init(context, base.substring(0, base.length() - 1), "access-key", "secret-key"));
        server.enqueue(new MockResponse().setBody(userServices("[{\"bizName\":\"Game VIP\",\"serviceEnd\":\"20991231235959\","
                + "\"trafficInfo\":[{\"packageInitTraffic\":\"1024000\",\"packageRemainTraffic\":\"512000\",\"packageUsedTraffic\":\"512000\"}]}]")));
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"20001\",\"resultMessage\":\"Number not eligible\"}"));

        Result<List<BoosterPlanData>> plans = repository.fetchPlans(new BoosterPlanCollectionFetchingRequest("081234567890"))
                .timeout(10, TimeUnit.SECONDS).blockingFirst();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue("asked the gateway, got " + plans, request != null);
        assertEquals("/NorthGatewayService/eturbodispatchservice/EturboDispatchService/rest/eturbo/apis/biz/getUserServices",
                request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("6281234567890", body.getString("phoneNo"));
        assertEquals("01", body.getString("subBizType"));
        assertEquals(8, body.getInt("channel"));
        assertEquals("6", request.getHeader("channel"));
        assertTrue(request.getHeader("Authorization").length() > 0);

        BoosterPlanData plan = ((Result.Success<List<BoosterPlanData>>) plans).getData().get(0);
        assertEquals("Game VIP", plan.getName());
        assertEquals(1024000 / 1048576.0, plan.getTotalQuotaGb(), 0.001);
        assertEquals(512000 / 1048576.0, plan.getRemainingQuotaGb(), 0.001);

        Result<List<BoosterPlanData>> refused = repository.fetchPlans(new BoosterPlanCollectionFetchingRequest("081234567890"))
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertEquals("Number not eligible", ((Result.Error) refused).getMessage());
    }

    @Test
    public void pingTestComparesTheAcceleratedServerWithTheNormalOne() throws Exception {
        int timeout = PingUtil.pingTimeOut;
        PingUtil.pingTimeOut = 300;
        DatagramSocket accelerated = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        DatagramSocket normal = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        AtomicInteger echoed = new AtomicInteger();
        Thread echo = new Thread(() -> {
            byte[] buffer = new byte[2048];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    accelerated.receive(packet);
                    echoed.incrementAndGet();
                    accelerated.send(new DatagramPacket(packet.getData(), packet.getLength(), packet.getSocketAddress()));
                }
            } catch (Exception closed) {
                // socket closed at the end of the test
            }
        });
        echo.start();
        try (ServerSocket closed = new ServerSocket(0)) {
            AccServerInfo info = new AccServerInfo();
            info.setServerIp("127.0.0.1");
            info.setAccelerateServerPort(closed.getLocalPort());
            info.setSpeedServerIp("127.0.0.1");
            info.setSpeedServerPort(accelerated.getLocalPort());
            info.setNoSpeedServerIp("127.0.0.1");
            info.setNoSpeedServerPort(normal.getLocalPort());
            // what AccelerationHelper.init hands the ping tester (the normal server never answers here)
            ProvinceUtil.getProvinceAndCityList(context, info);
        }
        try {
            Result<BoosterPingTestData> result = repository.observePingTest().timeout(15, TimeUnit.SECONDS).blockingFirst();
            repository.observeAccelerationReady().blockingFirst();

            BoosterPingTestData ping = ((Result.Success<BoosterPingTestData>) result).getData();
            assertEquals(5, echoed.get());
            assertEquals(Integer.valueOf(300), ping.getBeforeLatency());
            assertTrue("accelerated rtt " + ping.getAfterLatency(), ping.getAfterLatency() < 300);
        } finally {
            PingUtil.pingTimeOut = timeout;
            accelerated.close();
            normal.close();
        }
    }

    @Test
    public void accelerationIsRefusedUntilTheServiceIsInitialised() {
        Result<Boolean> init = repository.initiateAccService(new BoosterAccServiceInitiatingRequest(
                "127.0.0.1", 70000, "127.0.0.1", 8443, "127.0.0.1", 8444, "ak", "sk", "partner")).blockingFirst();
        assertFalse(((Result.Success<Boolean>) init).getData());

        Result<BoosterAccelerationData> start = repository.startAcceleration(
                new BoosterStartAccelerationRequest("6281234567890", "com.game")).timeout(5, TimeUnit.SECONDS).blockingFirst();
        BoosterAccelerationData data = ((Result.Success<BoosterAccelerationData>) start).getData();
        assertEquals(-1, data.getResultCode());
        assertEquals(Integer.valueOf(-1), data.getErrorCode());
        assertEquals(com.huawei.sa.common.Constants.SDK_STATUS_INIT_NONE, data.getErrorMessage());

        Result<BoosterAccelerationStatusData> status = repository.observeAccelerationStatus().blockingFirst();
        assertFalse(((Result.Success<BoosterAccelerationStatusData>) status).getData().isAccelerated());
    }
}
