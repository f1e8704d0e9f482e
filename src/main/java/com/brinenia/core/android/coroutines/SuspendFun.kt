package com.brinenia.core.android.coroutines
