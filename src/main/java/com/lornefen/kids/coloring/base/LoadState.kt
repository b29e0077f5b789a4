package com.lornefen.kids.coloring.base

/**
 * State of a screen's first page load: started, failed, loaded but empty, loaded with data.
 */
enum class LoadState {
    StartLoading,
    LoadingFail,
    DataEmpty,
    LoadingSuc
}
