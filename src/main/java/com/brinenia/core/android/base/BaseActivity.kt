/*
 * Abstract activity base whose subclasses get Dagger member injection from
 * DaggerAppCompatActivity.
 */
package com.brinenia.core.android.base

import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity : DaggerAppCompatActivity()
