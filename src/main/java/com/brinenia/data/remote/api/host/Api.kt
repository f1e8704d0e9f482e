/*
 * Names the two backends and turns stored text into one of them.
 */
package com.brinenia.data.remote.api.host

enum class Api {
  DEV,
  PROD;

  companion object {
    fun parse(value: String?): Api {
      Api.values().forEach { api ->
        if (value.equals(api.name, ignoreCase = true)) {
          return api
        }
      }
      // Matching ignores case, so "dev" gives DEV, while null or unmatched text such as "staging"
      // ends here as PROD.
      return PROD
    }
  }
}
