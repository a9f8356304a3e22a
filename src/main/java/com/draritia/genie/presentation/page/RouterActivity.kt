/*
 * Hosts a navigation graph whose start screen depends on the AiFunction passed in the intent.
 * Launcher.start stores the function under the "function" extra, and onCreate reads it back, maps
 * its subtype to a start destination and, for some subtypes, forwards it to that destination as an
 * argument.
 */
package com.draritia.genie.presentation.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.draritia.genie.R
import databinding.ActivityRouterBinding
import app.page.handlers.RouterActivityBase

class RouterActivity : RouterActivityBase() {

    override fun inflateView(): View {
        return ActivityRouterBinding.inflate(layoutInflater).root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "page" extra is read but not used
        intent.getStringExtra("page")
        // Uses the same key that Launcher.start writes; if either side's key changes, the function
        // is read as null here.
        val function = intent.getParcelableExtra<AiFunction>("function")
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.page_container) as NavHostFragment
        val graph = navHostFragment.navController.navInflater.inflate(R.xml.nav)
        val args = Bundle()
        // If the intent has no function, the graph inflated above is never installed on the nav
        // controller.
        if (function != null) {
            // AiOptimize, AiArticle, AiProcess and AiExtractor forward the function under
            // "function", while AiWrite and SensitiveWord start with the empty args bundle.
            when (function) {
                is AiFunction.AiWrite -> {
                    graph.setStartDestination(R.id.aiWriteFragment)
                }
                is AiFunction.AiOptimize -> {
                    graph.setStartDestination(R.id.aiOptimizeFragment)
                    args.putParcelable("function", function)

                }
                is AiFunction.AiArticle -> {
                    graph.setStartDestination(R.id.aiArticleFragment)
                    args.putParcelable("function", function)
                }
                is AiFunction.SensitiveWord -> {
                    graph.setStartDestination(R.id.sensitiveWordDetectionFragment)
                }
                is AiFunction.AiProcess -> {
                    graph.setStartDestination(R.id.aiTextProcessFragment)
                    args.putParcelable("function", function)
                }
                is AiFunction.AiExtractor -> {
                    graph.setStartDestination(R.id.copyWritingExtractorFragment)
                    args.putParcelable("function", function)
                }
            }
            // Passing args here makes the bundle the start destination's arguments, so the chosen
            // screen reads the function from them.
            navHostFragment.navController.setGraph(graph, args)
        }
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context, function: AiFunction) {
            val intent = Intent(context, RouterActivity::class.java)
            intent.putExtra("function", function)
            context.startActivity(intent)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
