/*
 * A HorizontalScrollView with nothing added, held as a field by ActivityChatBinding.
 */
package com.elrania.dedicatedpress.utils.qb

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class AttachmentPreviewAdapterView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs)
