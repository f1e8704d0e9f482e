// Stand-in for the Kotlin extensions androidx.paging.Config(...) and DataSource.Factory.toLiveData(...)
// of androidx.paging:paging-runtime-ktx 2.1.2 (not served by Maven Central). Only the parameters the
// app passes; the work is handed on to PagedList.Config.Builder and LivePagedListBuilder of
// paging-runtime 2.1.2.
@file:JvmName("LivePagedListKt")

package androidx.paging

import androidx.lifecycle.LiveData

fun Config(
    pageSize: Int,
    prefetchDistance: Int = pageSize,
    enablePlaceholders: Boolean = true,
    initialLoadSizeHint: Int = pageSize * 3
): PagedList.Config = PagedList.Config.Builder()
    .setPageSize(pageSize)
    .setPrefetchDistance(prefetchDistance)
    .setEnablePlaceholders(enablePlaceholders)
    .setInitialLoadSizeHint(initialLoadSizeHint)
    .build()

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null
): LiveData<PagedList<Value>> = LivePagedListBuilder(this, config)
    .setBoundaryCallback(boundaryCallback)
    .build()
