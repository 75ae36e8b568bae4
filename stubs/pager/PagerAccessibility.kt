// Stand-in for ViewPager2's accessibility provider: moveToItem = setCurrentItemFromAccessibilityCommand.
package pager

interface PagerAccessibility {
    fun moveToItem(item: Int)
}
