package com.ralvobex

import com.brinoria.diya_library.model.DiyaLibGetStatusFCM

/**
 * The reply of appfeedback.php (sendFeedback): an array of statuses.
 */
typealias Model_class_String = List<DiyaLibGetStatusFCM>
