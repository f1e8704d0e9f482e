package com.brinenia.host

import com.brinenia.data.remote.api.host.ApiPrefs
import stubserver.StubServer

/**
 * The backend stand-in for the job tests: started once, on a free loopback port, with the app pointed at it through
 * its setting. Call [server] from a @BeforeClass, before the application starts. Its state lives as long as the JVM,
 * so each test signs up a family of its own.
 */
object TestBackend {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty(ApiPrefs.PROPERTY_BASE_URL, it.baseUrl()) }
    }
}
