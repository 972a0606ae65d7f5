/*
 * Song entry read from the Realtime Database that extends KeyHolder. Fields the database holds
 * without a matching property are ignored.
 */
package com.elvatia.basemvvmandroid.data.ui_model

import com.google.firebase.database.IgnoreExtraProperties
import com.elvatia.basemvvmandroid.base.firebase.database.optional.KeyHolder

@IgnoreExtraProperties
class SongModel: KeyHolder() {
    var index: Int = 0
    var type: String? = null
    var videoId: String = ""
    var title: String = ""
    var thumbnails: String = ""
    var channelTitle: String = ""
    var nextPageToken: String = ""
}
