package com.dalronix.piiics

import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.DataBaseSource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** Tear-down shared by the tests: each test creates the application, which starts Koin and opens the database. */
object TestApp {
    @JvmStatic
    fun stop() {
        (GlobalContext.getOrNull()?.getOrNull<IDataBaseSource>() as? DataBaseSource)?.database?.close()
        stopKoin()
    }
}
