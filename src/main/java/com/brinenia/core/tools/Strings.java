package com.brinenia.core.tools;

import java.util.Set;

/**
 * Texts and colours that code without a Context needs; the application installs the implementation.
 */
public interface Strings {
    Set<String> getMessagingSubjects();

    int getColorDarkBlue();

    String getErrorAttachmentCanBeDownloaded();

    String getErrorIncorrectUsernameOrPassword();

    String getErrorNoInternet();

    String getErrorUserAlreadyExists();

    String getErrorUserNotFound();

    String getSubjectTocoMessage();

    String getNoSubjectString();

    String getNotAvailableString();
}
