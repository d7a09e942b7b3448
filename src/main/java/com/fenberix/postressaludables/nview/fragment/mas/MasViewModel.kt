/*
 * Declares an empty ViewModel with no state, obtained by MasFragment.
 */
package com.fenberix.postressaludables.nview.fragment.mas

import androidx.lifecycle.ViewModel

class MasViewModel : ViewModel()
