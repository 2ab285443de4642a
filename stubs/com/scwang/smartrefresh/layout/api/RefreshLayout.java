// Stand-in for SmartRefreshLayout's RefreshLayout interface (no served artifact has it).
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods, unlike the library's interface.
 */
public interface RefreshLayout {
}
