package app.errors

/** The error handler that ViewModelComponent's case 6 hands its view model. */
class ErrorHandler
