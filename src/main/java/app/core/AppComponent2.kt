/*
 * Builds the app-wide object graph: a VIP checker, an app state holder, two HTTP stacks (one for
 * the parser endpoint, one for the backend), a lenient Gson, a file uploader, the Room database
 * and several repositories. Each public field wraps a ComponentProvider in ScopedProvider.of, and
 * that provider's index picks the when branch that constructs the object. A branch fetches its
 * dependencies through the other fields only when get() runs, so the video path goes 3, then 4,
 * then 5 and 6, and the backend path goes 7, 8, then 9. ViewModelComponent reads these fields to
 * build its view models.
 */
package app.core

import androidx.room.Room
import app.api.AiProcessTypes
import app.api.VideoParseApi
import app.check.Checks
import app.config.VipChecker
import app.repository.ChatRepository
import app.database.AuthInterceptor
import app.database.DatabaseCallback
import app.database.EncryptionInterceptor
import app.info.LogParams
import app.module.AiWriteConfig
import app.network.OkHttpHelper
import app.repository.AiRepositoryImpl
import app.repository.AppStateHolder
import app.repository.ModerationRepository
import app.repository.VideoRepository
import app.scope.InjectProvider as Factory
import app.scope.ScopedProvider
import app.transfer.FileUploader
import com.draritia.genie.App
import com.draritia.genie.data.datasource.local.AppDatabase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppComponent2(val module: AiWriteConfig) : BaseDialogComponent() {

    private val self = this
    
    @JvmField
    val appConfigProvider: Factory<VipChecker> = ScopedProvider.of(ComponentProvider(this, 0))
    val defaultRepoProvider: Factory<AppStateHolder> = ScopedProvider.of(ComponentProvider(this, 1))
    val videoParseClientProvider: Factory<OkHttpClient> = ScopedProvider.of(ComponentProvider(this, 5))
    val gsonProvider: Factory<Gson> = ScopedProvider.of(ComponentProvider(this, 6))
    /**
     * Index numbers do not follow field order; each index must match the when branch that returns
     * this field's type, because the unchecked cast in get() lets a mismatch surface only where
     * the caller uses the value.
     */
    val videoParseRetrofitProvider: Factory<Retrofit> = ScopedProvider.of(ComponentProvider(this, 4))
    val videoParseApiProvider: Factory<VideoParseApi> = ScopedProvider.of(ComponentProvider(this, 3))
    val mainClientProvider: Factory<OkHttpClient> = ScopedProvider.of(ComponentProvider(this, 9))
    val mainRetrofitProvider: Factory<Retrofit> = ScopedProvider.of(ComponentProvider(this, 8))
    val mainApiProvider: Factory<AiProcessTypes> = ScopedProvider.of(ComponentProvider(this, 7))
    val fileTransferProvider: Factory<FileUploader> = ScopedProvider.of(ComponentProvider(this, 10))
    /**
     * Index 2 combines both API interfaces with the file uploader, so getting it builds both HTTP
     * stacks.
     */
    val repositoryProvider: Factory<VideoRepository> = ScopedProvider.of(ComponentProvider(this, 2))
    val databaseProvider: Factory<AppDatabase> = ScopedProvider.of(ComponentProvider(this, 11))
    val managerProvider: Factory<ChatRepository> = ScopedProvider.of(ComponentProvider(this, 12))
    val serviceRepoProvider: Factory<ModerationRepository> = ScopedProvider.of(ComponentProvider(this, 13))

    override val presenter: VipChecker
        get() = appConfigProvider.get()

    /**
     * Returns an empty set, never null.
     */
    override fun getEnabledFlags(): Set<Boolean>? {
        return setOf()
    }

    /**
     * Each call creates a new ModuleHolder bound to this component.
     */
    override fun newSubcomponent(): ModuleHolder? {
        return ModuleHolder(self)
    }

    private class ComponentProvider<T>(private val owner: AppComponent2, private val index: Int) : Factory<T> {
        override fun get(): T {
            val component = owner
            return when (index) {
                0 -> VipChecker(Checks.checkProvided(component.module.context)) as T
                1 -> AppStateHolder() as T
                2 -> VideoRepository(
                    component.videoParseApiProvider.get(),
                    component.mainApiProvider.get(),
                    component.fileTransferProvider.get()
                ) as T
                3 -> Checks.checkProvided(
                    component.videoParseRetrofitProvider.get()
                        .create(VideoParseApi::class.java)
                ) as T
                4 -> {
                    val client = component.videoParseClientProvider.get()
                    val gson = component.gsonProvider.get()
                    // The parser base URL comes from the endpoint.parser system property, falling
                    // back to a default, and gets a trailing slash because Retrofit requires base
                    // URLs to end with one.
                    Retrofit.Builder().baseUrl(System.getProperty("endpoint.parser", "https://parser.example") + "/")
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson)).build() as T
                }
                // Both clients get host sets built from the parser and backend endpoints; this one
                // passes 35L and the VideoParse log tag and adds AuthInterceptor, while index 9
                // passes 15L and the Encryption tag and adds EncryptionInterceptor.
                5 -> Checks.checkProvided(
                    OkHttpHelper.buildClient(
                        hashSetOf(OkHttpHelper.extractHost(System.getProperty("endpoint.parser", "https://parser.example"))),
                        35L,
                        LogParams(true, "AIWriteGenies_VideoParse"),
                        hashSetOf(OkHttpHelper.extractHost(System.getProperty("endpoint.backend", "https://backend.example")))
                    )
                        .addInterceptor(AuthInterceptor())
                        .build()
                ) as T
                // Lenient strictness lets Gson accept malformed JSON that strict parsing would
                // reject; this provider feeds both Retrofit converters and AiRepositoryImpl.
                6 -> GsonBuilder().setStrictness(Strictness.LENIENT).create() as T
                7 -> Checks.checkProvided(
                    component.mainRetrofitProvider.get()
                        .create(AiProcessTypes::class.java)
                ) as T
                8 -> {
                    val client = component.mainClientProvider.get()
                    val gson = component.gsonProvider.get()
                    Retrofit.Builder().baseUrl(System.getProperty("endpoint.backend", "https://backend.example") + "/").client(
                        client
                    ).addConverterFactory(GsonConverterFactory.create(gson)).build() as T
                }
                9 -> Checks.checkProvided(
                    OkHttpHelper.buildClient(
                        hashSetOf(OkHttpHelper.extractHost(System.getProperty("endpoint.parser", "https://parser.example"))),
                        15L,
                        LogParams(true, "AIWriteGenies_Encryption"),
                        hashSetOf(OkHttpHelper.extractHost(System.getProperty("endpoint.backend", "https://backend.example")))
                    ).addInterceptor(EncryptionInterceptor()).build()
                ) as T
                10 -> FileUploader(Checks.checkProvided(component.module.context)) as T
                // Room builds writer.db on App.application rather than on the module's context;
                // DatabaseCallback is attached, and allowMainThreadQueries turns off Room's check
                // that rejects queries on the main thread.
                11 -> {
                    Checks.checkProvided(component.module.context)
                    // 数据库使用全局 Application 创建
                    Checks.checkProvided(
                        Room.databaseBuilder(
                            App.application,
                            AppDatabase::class.java,
                            "writer.db"
                        ).allowMainThreadQueries().addCallback(
                            DatabaseCallback()
                        ).build() as AppDatabase
                    ) as T
                }
                // return leaves get() directly with the same value the when expression would
                // yield.
                12 -> return AiRepositoryImpl(component.gsonProvider.get()) as T
                13 -> return ModerationRepository(component.mainApiProvider.get()) as T
                else -> throw AssertionError(index)
            }
        }
    }
}
