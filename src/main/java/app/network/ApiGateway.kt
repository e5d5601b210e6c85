package app.network

/** The gateway to the app's API that ViewModelComponent's case 5 hands its view model. */
class ApiGateway
