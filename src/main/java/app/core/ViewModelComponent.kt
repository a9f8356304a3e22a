/*
 * Supplies view models built from the parent AppComponent2's providers. getViewModelProviders maps
 * each view model's fully qualified class name to a ScopeProvider, and that provider's index picks
 * which constructor runs; every get() call constructs a new view model.
 */
package app.core

import app.check.Checks
import app.context.ApplicationResolver
import androidx.lifecycle.SavedStateHandle
import app.collect.MapBuilder
import app.domain.WritingUseCase
import app.repository.WritingRepository
import app.scope.InjectProvider as Factory
import app.scope.ScopeMap
import app.viewmodel.AiWriteViewModel
import app.viewmodel.ArticleConfigViewModel
import app.viewmodel.ModerationViewModel
import app.viewmodel.SubscribeViewModel
import app.viewmodel.TranscribeViewModel
import java.util.Collections

class ViewModelComponent(private val parent: AppComponent2, sessionChangeHandler: SavedStateHandle) : BaseServiceComponent() {
    /**
     * Indices 0 to 4 must match the when branches in ScopeProvider and the class names each
     * provider is registered under below.
     */
    private val mainViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent, this,0)
    private val fileViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent,this, 1)
    private val settingsViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent,this, 2)
    private val chatViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent, this,3)
    private val historyViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent,this, 4)

    override fun getViewModelProviders(): ScopeMap<Any> {
        val mapBuilder = MapBuilder<Any?>()
        // 键为 ViewModel 的类名，按名称查找
        val providers = mapBuilder.map as LinkedHashMap<String, Any>
        providers["app.viewmodel.ArticleConfigViewModel"] = mainViewModelProvider
        providers["app.viewmodel.TranscribeViewModel"] = fileViewModelProvider
        providers["app.viewmodel.SubscribeViewModel"] = settingsViewModelProvider
        providers["app.viewmodel.AiWriteViewModel"] = chatViewModelProvider
        providers["app.viewmodel.ModerationViewModel"] = historyViewModelProvider
        // The unmodifiable wrapper keeps holders of the returned map from adding or removing
        // registrations.
        val map: Map<String, Any> =
            if (providers.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(providers)
        return ScopeMap(map)
    }

    override fun getExtraBindings(): Map<Class<*>, Any> {
        return Collections.emptyMap()
    }

    private class ScopeProvider<T>(
        private val appComponent: AppComponent2,
        private val viewModelComponent: ViewModelComponent,
        private val index: Int
    ) : Factory<T> {
        override fun get(): T {
            val component = appComponent
            return when (index) {
                // Needs the AppStateHolder and the Application that ApplicationResolver gets from
                // the module's context.
                0 -> ArticleConfigViewModel(
                    component.defaultRepoProvider.get(),
                    Checks.checkProvided(ApplicationResolver.getApplication(component.module.context))
                ) as T
                1 -> TranscribeViewModel(
                    component.repositoryProvider.get(),
                    component.appConfigProvider.get()
                ) as T
                2 -> SubscribeViewModel() as T
                // Each call builds a fresh chain, from the writing-record DAO of the database to
                // WritingRepository to WritingUseCase; viewModelComponent.parent is the same
                // AppComponent2 as appComponent.
                3 -> AiWriteViewModel(
                    WritingUseCase(
                        WritingRepository(
                            Checks.checkProvided(
                                viewModelComponent.parent.databaseProvider.get().getWritingRecordDao()
                            ))
                    ), component.managerProvider.get()) as T
                // Takes the ModerationRepository, which in turn depends on the backend API.
                4 -> ModerationViewModel(component.serviceRepoProvider.get()) as T
                else -> throw AssertionError(index)
            }
        }
    }
}
