package store

/**
 * What the booking view model module provides as its coordinator store
 * (`AppRouteFactory.provideCoordinator`): a fresh one each time. No caller reads a member of it.
 */
class Store
