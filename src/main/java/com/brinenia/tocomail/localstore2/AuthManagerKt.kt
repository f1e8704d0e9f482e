package com.brinenia.tocomail.localstore2
