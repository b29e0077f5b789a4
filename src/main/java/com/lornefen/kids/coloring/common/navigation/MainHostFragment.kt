package com.lornefen.kids.coloring.common.navigation

import androidx.navigation.fragment.NavHostFragment

/**
 * The navigation host of the colouring screen (activity_fillcolor); FillColorActivity sets its graph.
 */
class MainHostFragment : NavHostFragment()
