/*
 * Lists the kinds of attachment a message can carry.
 */
package com.brinenia.tocoboxcommon.db

enum class AttachType
{
    Picture, Audio, Video, File;
}
