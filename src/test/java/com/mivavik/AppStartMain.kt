package com.mivavik

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The start command: `mvn -B test -Dtest=AppStartMain [-Dstart.link=<https app link>]`. Starts the
 * backend stand-in and the app on it, prints the texts the dashboard shows (also written to
 * target/app-start.txt) and saves target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartMain {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.mediaHost()
        }
    }

    @Test
    fun start() {
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        val dashboard = AppStart.start(link)
        val texts = AppStart.texts(dashboard)
        val report = "App started" + (link?.let { " from $it" } ?: "") + " (stand-in at " +
            AppStart.backend.baseUrl() + "); the screen shows:\n" + texts.joinToString("\n") { "  $it" }
        println(report)
        File("target/app-start.txt").apply { absoluteFile.parentFile.mkdirs() }.writeText(report + "\n")
        AppStart.screenshot(dashboard, File("target/app-start.png"))
        println("Screenshot: target/app-start.png")
    }
}
