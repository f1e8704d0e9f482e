package com.brinenia.core.utils

import java.util.regex.Pattern

/** An HTML tag or entity: an opening, closing or self-closing tag, or &name; / &#123;. */
@JvmField
val htmlPattern: Pattern = Pattern.compile("</?[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?>|&(#\\d+|[a-zA-Z]+);")
