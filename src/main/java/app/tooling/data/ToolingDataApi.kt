package app.tooling.data

/**
 * Marks the composition's tooling data (source locations, parameters, keys) as an API for tooling
 * only, likely to change: its users opt in.
 */
@RequiresOptIn("This API is for tooling only and is likely to change in the future.")
annotation class ToolingDataApi
