package app.core

import app.check.Checks
import app.context.ApplicationResolver
import app.domain.ProviderMapBuilder
import app.domain.WritingUseCase
import app.repository.WritingRepository
import app.scope.Factory
import app.scope.ScopeMap
import java.util.Collections

class ViewModelComponent(private val parent: AppComponent2, sessionChangeHandler: SessionChangeHandler) : BaseServiceComponent() {
    private val mainViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent, this,0)
    private val fileViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent,this, 1)
    private val settingsViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent,this, 2)
    private val chatViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent, this,3)
    private val historyViewModelProvider: ScopeProvider<Any> = ScopeProvider(parent,this, 4)

    override fun getViewModelProviders(): ScopeMap<Any> {
        val mapBuilder = ProviderMapBuilder<Any?>()
        // 键为 ViewModel 的类名，按名称查找
        val providers = mapBuilder.map as LinkedHashMap<String, Any>
        providers["X.a"] = mainViewModelProvider
        providers["X.f"] = fileViewModelProvider
        providers["S.h"] = settingsViewModelProvider
        providers["X.n"] = chatViewModelProvider
        providers["X.r"] = historyViewModelProvider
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
                0 -> X.a(
                    component.defaultRepoProvider.get(),
                    Checks.checkProvided(ApplicationResolver.getApplication(component.module.context))
                ) as T
                1 -> X.f(
                    component.repositoryProvider.get(),
                    component.appConfigProvider.get()
                ) as T
                2 -> S.h() as T
                3 -> X.n(
                    WritingUseCase(
                        WritingRepository(
                            Checks.checkProvided(
                                viewModelComponent.parent.databaseProvider.get().writingDao()
                            ))
                    ), component.managerProvider.get()) as T
                4 -> X.r(component.serviceRepoProvider.get()) as T
                else -> throw AssertionError(index)
            }
        }
    }
}
